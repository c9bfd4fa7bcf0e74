/*
 * Pairs an order state value with its matching descriptive text.
 */
package com.ralrotix.sn.cloud.moudle

data class OrderStatusDescribeInfo(
    val state: String,
    val text: String
)
