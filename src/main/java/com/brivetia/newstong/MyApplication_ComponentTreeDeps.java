/*
 * Declares an empty public final class with no fields or methods.
 */
package com.brivetia.newstong;

public final class MyApplication_ComponentTreeDeps {

}
