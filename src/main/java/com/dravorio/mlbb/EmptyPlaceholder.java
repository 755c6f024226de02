/*
 * Empty class with no fields or methods; it holds no state or behavior.
 */
package com.dravorio.mlbb;

public class EmptyPlaceholder
{
}
