/*
 * Column-label conversion plus two type checks on arbitrary objects.
 */
package text.canvas;

public class ColumnLabelUtils {
   // Spreadsheet style column label: 1 -> A, 26 -> Z, 27 -> AA.
   public static String toColumnLabel(int index) {
      String label = "";
      int remainder;
      // Digits run from 1 to 26, so a remainder of 0 becomes Z and borrows from the next digit.
      // For 52: Z, then (52 - 26) / 26 = 1 gives A, so AZ. Zero or a negative index gives an empty
      // string.
      for(; index > 0; index = (index - remainder) / 26) {
         remainder = index % 26;
         if (remainder == 0) {
            remainder = 26;
         }

         label = (char)(remainder + 64) + label;
      }

      return label;
   }

   public static boolean isNumber(Object value) {
      return value != null && value instanceof Number;
   }

   public static boolean isIntegral(Object value) {
      // Also true for null and for non-numbers, since only Float and Double are excluded.
      return !(value instanceof Float) && !(value instanceof Double);
   }
}
