// Stand-in for SmartTable (com.bin.david.form.data.CellInfo): the cell a format is asked about.
package com.bin.david.form.data;

public class CellInfo<T> {
    /** The row's object. */
    public T data;
    /** Index of the row among the data rows. */
    public int row;
    /** Index of the column. */
    public int col;
}
