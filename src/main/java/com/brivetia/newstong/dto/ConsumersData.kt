/*
 * Mutable data class holding an action string with its code and message.
 */
package com.brivetia.newstong.dto

data class ConsumersData(var action: String, var code: String, var message: String)
