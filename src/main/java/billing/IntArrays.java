/*
 * Returns a new array holding the integers one through seven on each call.
 */
package billing;

public final class IntArrays {
    public static int[] sevenAscendingCodes() {
        return new int[] { 1, 2, 3, 4, 5, 6, 7 };
    }
}
