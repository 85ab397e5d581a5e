/*
 * Holds a contact with a selection flag and email; shortcut constructors start unselected, and the
 * three-argument one uses an empty email.
 */
package com.brivetia.newstong.dto

data class PersonDTO(
    var id: String,
    val name: String,
    val phoneNumber: String,
    var isSelected: Boolean,
    var email: String?,
) {
    constructor(id: String, name: String, phoneNumber: String) : this(id, name, phoneNumber, false, "")

    constructor(id: String, name: String, phoneNumber: String,email : String?) : this(id, name, phoneNumber, false,email)
}
