/*
 * Wraps every input unchanged in Resource.success, for use wherever an androidx Function is
 * expected.
 */
package com.`is`.android.favorites.repository

import androidx.arch.core.util.Function
import com.calberio.sdk.data.commons.Resource

internal class ResourceSuccessMapperTwo<I, O> : Function<I, Resource<I>> {
    override fun apply(input: I): Resource<I> = when (input) {
        else -> Resource.success(input)
    }
}
