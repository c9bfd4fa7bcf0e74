/*
 * Pairs a name with its list of num-and-reason detail entries.
 */
package com.ralrotix.sn.cloud.moudle

data class InsuranceConfigBean(
    val name: String,
    val piccDetailsVos: List<PiccDetailsVo>
)
