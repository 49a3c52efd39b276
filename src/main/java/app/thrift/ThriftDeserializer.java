package app.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TMemoryInputTransport;

import protocol.Protocol;

public class ThriftDeserializer
{

    /**
     * One transport and protocol are reused for every call, so an instance must not be shared
     * across threads.
     */
    private final TMemoryInputTransport transport = new TMemoryInputTransport();
    private final Protocol protocol;


    public ThriftDeserializer()
    {
        this( new org.apache.thrift.protocol.a_2.a_3() );
    }


    public ThriftDeserializer( TProtocolFactory protocolFactory )
    {
        protocol = protocolFactory.getProtocol( transport );
    }


    public void deserialize( final org.apache.thrift.a_2 base, final byte[] bytes ) throws TException
    {
        try
        {
            transport.h( bytes );
            base.a( protocol );
        }
        finally
        {
            // reset runs in finally, so it also happens after a failed read, before the next call.
            protocol.reset();
        }
    }
}
