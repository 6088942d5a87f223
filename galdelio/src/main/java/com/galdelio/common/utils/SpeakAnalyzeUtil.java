/*
 * Declares an empty utility class with no fields or methods.
 */
package com.galdelio.common.utils;

public class SpeakAnalyzeUtil {
}
