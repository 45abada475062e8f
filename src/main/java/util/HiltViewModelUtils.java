/*
 * Holds no members; the private constructor stops anyone from creating instances.
 */
package util;

public final class HiltViewModelUtils {
	private HiltViewModelUtils() {
	}
}
