/*
 * Declares an empty final class with no members or behavior.
 */
package com.selletor.resources;

public final class ResourceHolder {

}
