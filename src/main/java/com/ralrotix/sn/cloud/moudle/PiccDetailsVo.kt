/*
 * Holds one num string paired with its reason string.
 */
package com.ralrotix.sn.cloud.moudle

data class PiccDetailsVo(
    val num: String,
    val reason: String
)
