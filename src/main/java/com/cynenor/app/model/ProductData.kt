/*
 * Wraps a list of Product values in a single container object.
 */
package com.cynenor.app.model

data class ProductData(
    val list: List<Product>
)
