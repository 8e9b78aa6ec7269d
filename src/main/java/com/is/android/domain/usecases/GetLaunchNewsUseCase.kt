/*
 * Returns the first valid launch news from the repository, which may be null.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.data.launchnews.model.LaunchNews

class GetLaunchNewsUseCase(private val repository: LaunchNewsRepository) {

    suspend operator fun invoke(): LaunchNews? {
        return repository.firstValidNews()
    }

}
