/*
 * Exposes ByteArrayOutputStream's internal array and count. Only the first getCount() bytes of
 * getBuffer() hold written data.
 */
package app.thrift;

import java.io.ByteArrayOutputStream;

public class ExposedByteStream extends ByteArrayOutputStream
{
    public ExposedByteStream()
    {
    }

    public ExposedByteStream( int count )
    {
        super( count );
    }


    public byte[] getBuffer()
    {
        return buf;
    }


    public int getCount()
    {
        return count;
    }
}
