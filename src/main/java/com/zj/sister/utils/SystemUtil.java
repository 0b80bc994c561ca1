/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zj.sister.utils;

public class SystemUtil {
}
