/*
 * Reads Thrift objects from byte arrays, reusing one in-memory transport and protocol across
 * calls. Binary protocol is the default.
 */
package app.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TMemoryInputTransport;

public class ThriftDeserializer
{

    private final TMemoryInputTransport transport = new TMemoryInputTransport();
    private final TProtocol protocol;


    public ThriftDeserializer()
    {
        this( new TBinaryProtocol.Factory() );
    }


    public ThriftDeserializer( TProtocolFactory protocolFactory )
    {
        protocol = protocolFactory.getProtocol( transport );
    }


    /**
     * transport.reset points the shared transport at the new bytes. protocol.reset in finally
     * clears protocol state even if read throws, so the next call starts clean. Because fields are
     * shared, calls on one instance must not overlap.
     */
    public void deserialize( final TBase base, final byte[] bytes ) throws TException
    {
        try
        {
            transport.reset( bytes );
            base.read( protocol );
        }
        finally
        {
            protocol.reset();
        }
    }
}
