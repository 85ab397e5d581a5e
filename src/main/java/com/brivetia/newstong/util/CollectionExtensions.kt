package com.brivetia.newstong.util

/**
 * True when this collection is not null and has at least one element (the negation of the
 * standard isNullOrEmpty).
 */
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
