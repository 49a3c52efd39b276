/*
 * Comparison and byte-buffer helpers. Primitive comparisons return -1, 0 or 1. List, set, map and
 * byte-array comparisons order first by size, then by contents. DeepComparator recurses into
 * nested lists, sets, maps and byte arrays and otherwise falls back to Comparable. Sets and maps
 * are copied into TreeSet or TreeMap with that comparator so their elements line up in sorted
 * order before being compared pairwise. The buffer helpers read the backing array from arrayOffset
 * plus position up to limit.
 */
package app.thrift;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class ByteUtils
{

    /**
     * Stateless instance shared by the collection comparisons and used as the ordering of their
     * TreeSet and TreeMap copies.
     */
    private final static Comparator comparator = new DeepComparator();

    public static int compareBytes( byte b1, byte b2 )
    {
        if ( b1 < b2 )
        {
            return -1;
        }
        else if ( b2 < b1 )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }


    public static int compareInts( int i1, int i2 )
    {
        if ( i1 < i2 )
        {
            return -1;
        }
        else if ( i2 < i1 )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }


    public static int compareLongs( long l1, long l2 )
    {
        if ( l1 < l2 )
        {
            return -1;
        }
        else if ( l2 < l1 )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * A comparison involving NaN returns 0, since both less-than tests are false.
     */
    public static int compareDoubles( double d1, double d2 )
    {
        if ( d1 < d2 )
        {
            return -1;
        }
        else if ( d2 < d1 )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }


    /**
     * c1 must be non-null because compareTo is called on it.
     */
    public static int compareComparables( Comparable c1, Comparable c2 )
    {
        return c1.compareTo( c2 );
    }


    public static int compareStrings( String s1, String s2 )
    {
        return s1.compareTo( s2 );
    }


    /**
     * Reads the backing array directly, so the buffer's position is not advanced. array() throws
     * for buffers without an accessible array. dest needs room for remaining bytes starting at
     * offset.
     */
    public static int copyRemaining( ByteBuffer src, byte[] dest, int offset )
    {
        int remaining = src.remaining();
        System.arraycopy( src.array(), src.arrayOffset() + src.position(), dest, offset, remaining );
        return remaining;
    }


    /**
     * Orders by size first, then element by element.
     */
    public static int compareLists( List<?> list1, List<?> list2 )
    {
        // Example: [9] sorts before [1, 2] because size is compared before any element.
        int comparison = compareInts( list1.size(), list2.size() );
        if ( comparison != 0 )
        {
            return comparison;
        }
        for ( int i = 0; i < list1.size(); i++ )
        {
            comparison = comparator.compare( list1.get( i ), list2.get( i ) );
            if ( comparison != 0 )
            {
                return comparison;
            }
        }
        return 0;
    }


    /**
     * Orders by size first, then entry by entry in sorted key order.
     */
    public static int compareMaps( Map<?, ?> map1, Map<?, ?> map2 )
    {
        int comparison = compareInts( map1.size(), map2.size() );
        if ( comparison != 0 )
        {
            return comparison;
        }
        // Keys the comparator treats as equal merge into one TreeMap entry. Sorting both copies
        // lets the loop pair entries by rank.
        TreeMap<Object, Object> sorted1 = new TreeMap<Object, Object>( comparator );
        sorted1.putAll( map1 );
        Iterator<Map.Entry<Object, Object>> i1 = sorted1.entrySet().iterator();
        TreeMap<Object, Object> sorted2 = new TreeMap<Object, Object>( comparator );
        sorted2.putAll( map2 );
        Iterator<Map.Entry<Object, Object>> i2 = sorted2.entrySet().iterator();
        while ( i1.hasNext() && i2.hasNext() )
        {
            Map.Entry<Object, Object> e1 = i1.next();
            Map.Entry<Object, Object> e2 = i2.next();
            comparison = comparator.compare( e1.getKey(), e2.getKey() );
            if ( comparison != 0 )
            {
                return comparison;
            }
            comparison = comparator.compare( e1.getValue(), e2.getValue() );
            if ( comparison != 0 )
            {
                return comparison;
            }
        }
        return 0;
    }


    /**
     * Orders by size first, then element by element in sorted order.
     */
    public static int compareSets( Set<?> set1, Set<?> set2 )
    {
        int comparison = compareInts( set1.size(), set2.size() );
        if ( comparison != 0 )
        {
            return comparison;
        }
        // As with maps, sorted copies let elements be compared by rank instead of by hash order.
        Set<Object> s1 = new TreeSet<Object>( comparator );
        s1.addAll( set1 );
        Set<Object> s2 = new TreeSet<Object>( comparator );
        s2.addAll( set2 );
        Iterator<?> i1 = s1.iterator();
        Iterator<?> i2 = s2.iterator();
        while ( i1.hasNext() && i2.hasNext() )
        {
            comparison = comparator.compare( i1.next(), i2.next() );
            if ( comparison != 0 )
            {
                return comparison;
            }
        }
        return 0;
    }


    private static class DeepComparator implements Comparator<Object>
    {
        @Override
        public int compare( Object o1, Object o2 )
        {
            // Null sorts before any non-null value, and two nulls are equal.
            if ( o1 == null && o2 == null )
            {
                return 0;
            }
            if ( o1 == null )
            {
                return -1;
            }
            if ( o2 == null )
            {
                return 1;
            }
            // Only o1 selects the branch. o2 is cast to the same type, so a mismatched pair throws
            // ClassCastException.
            if ( o1 instanceof List<?> )
            {
                return compareLists( ( List<?> ) o1, ( List<?> ) o2 );
            }
            if ( o1 instanceof Set )
            {
                return compareSets( ( Set<?> ) o1, ( Set<?> ) o2 );
            }
            if ( o1 instanceof Map )
            {
                return compareMaps( ( Map<?, ?> ) o1, ( Map<?, ?> ) o2 );
            }
            if ( o1 instanceof byte[] )
            {
                return compareByteArrays( ( byte[] ) o1, ( byte[] ) o2 );
            }
            else
            {
                return compareComparables( ( Comparable<?> ) o1, ( Comparable<?> ) o2 );
            }
        }
    }


    public static int compareShorts( short s1, short s2 )
    {
        if ( s1 < s2 )
        {
            return -1;
        }
        else if ( s2 < s1 )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }


    public static int compareBooleans( boolean b1, boolean b2 )
    {
        // Boolean.compareTo puts false before true.
        return Boolean.valueOf( b1 ).compareTo( b2 );
    }


    /**
     * Orders by length first, then byte by byte.
     */
    public static int compareByteArrays( byte[] b1, byte[] b2 )
    {
        // Example: {1, 2} vs {1, 3} have equal length, and index 1 gives 2 < 3, so the result is
        // -1. Bytes are signed, so (byte) 0x80 (-128) sorts before 0x01.
        int comparison = compareInts( b1.length, b2.length );
        if ( comparison != 0 )
        {
            return comparison;
        }
        for ( int i = 0; i < b1.length; i++ )
        {
            comparison = compareBytes( b1[i], b2[i] );
            if ( comparison != 0 )
            {
                return comparison;
            }
        }
        return 0;
    }


    public static String toHex( byte b )
    {
        // & binds tighter than |, so b & 0xff removes sign extension first. OR with 0x100 forces
        // three hex digits, and substring(1) keeps the last two. Example: b = -1 gives 0x1FF,
        // "1FF", then "FF". b = 5 gives "105", then "05".
        return Integer.toHexString( 0x100 | b & 0xff ).toUpperCase().substring( 1 );
    }


    // Writes at most 128 of the remaining bytes, from position to limit, space separated.
    public static void appendHex( final ByteBuffer buff, final StringBuilder builder )
    {
        // Requires an accessible backing array, since array() throws otherwise.
        final byte[] array = buff.array();

        final int position = buff.arrayOffset() + buff.position();
        final int limit = buff.arrayOffset() + buff.limit();
        // Reading starts at arrayOffset plus position. Example: arrayOffset 0, position 0, limit
        // 300 writes bytes 0 to 127, then "...".
        final int maxByteLen = limit - position > 128 ? position + 128 : limit;

        for ( int i = position; i < maxByteLen; i++ )
        {
            // A space goes before every byte except the first.
            if ( i > position )
            {
                builder.append( " " );
            }

            builder.append( toHex( array[i] ) );
        }

        if ( limit != maxByteLen )
        {
            builder.append( "..." );
        }
    }


    /**
     * When the buffer covers its whole array, that same array is returned, so writes to the result
     * also change the buffer. Otherwise the remaining bytes are copied through a duplicate,
     * leaving the original position unchanged.
     */
    public static byte[] toByteArray( ByteBuffer buffer )
    {
        if ( isWholeArray( buffer ) )
        {
            return buffer.array();
        }

        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get( bytes );
        return bytes;
    }


    public static boolean isWholeArray( ByteBuffer buffer )
    {
        // With position 0, remaining equal to capacity also means limit equals capacity.
        return buffer.hasArray() && buffer.position() == 0 && buffer.arrayOffset() == 0
                && buffer.remaining() == buffer.capacity();
    }

    /**
     * Either branch yields a buffer that passes isWholeArray: the wrapped copy has offset 0,
     * position 0 and limit equal to its length.
     */
    public static ByteBuffer ensureArrayBacked( ByteBuffer buffer )
    {
        if ( isWholeArray( buffer ) )
        {
            return buffer;
        }
        else
        {
            return ByteBuffer.wrap( toByteArray( buffer ) );
        }
    }

}
