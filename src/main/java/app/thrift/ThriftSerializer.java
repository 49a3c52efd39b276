package app.thrift;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

import protocol.Protocol;

public class ThriftSerializer
{
    /**
     * Buffer, transport and protocol live for the instance's lifetime, so calls must not overlap.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final TIOStreamTransport transport = new TIOStreamTransport( buffer );
    private Protocol protocol;


    public ThriftSerializer()
    {
        this( new org.apache.thrift.protocol.a_2.a_3() );
    }


    public ThriftSerializer( final TProtocolFactory protocolFactory )
    {
        this.protocol = protocolFactory.getProtocol( transport );
    }


    public byte[] serialize( final org.apache.thrift.a_2 base ) throws TException
    {
        // The shared buffer is emptied first so the output holds only this object. toByteArray
        // returns a copy, so later calls do not change it.
        buffer.reset();
        base.b( protocol );
        return buffer.toByteArray();
    }
}
