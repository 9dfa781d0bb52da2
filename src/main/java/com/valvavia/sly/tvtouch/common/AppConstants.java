/*
 * Declares an empty final class with no fields or methods.
 */
package com.valvavia.sly.tvtouch.common;

public final class AppConstants {
}
