/*
 * Writes Thrift objects to byte arrays through one reusable in-memory stream and protocol. Binary
 * protocol is the default.
 */
package app.thrift;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class ThriftSerializer
{
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final TIOStreamTransport transport = new TIOStreamTransport( buffer );
    private TProtocol protocol;


    public ThriftSerializer()
    {
        this( new TBinaryProtocol.Factory() );
    }


    public ThriftSerializer( final TProtocolFactory protocolFactory )
    {
        this.protocol = protocolFactory.getProtocol( transport );
    }


    /**
     * Calls on one instance share the buffer and protocol, so they must not overlap.
     */
    public byte[] serialize( final TBase base ) throws TException
    {
        // Resetting drops the previous call's bytes so the result holds only this object.
        // toByteArray returns a copy, which leaves the buffer free for reuse.
        buffer.reset();
        base.write( protocol );
        return buffer.toByteArray();
    }
}
