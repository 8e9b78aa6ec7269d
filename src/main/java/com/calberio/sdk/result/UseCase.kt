package com.calberio.sdk.result

/**
 * A single action of the domain, run by invoking it; subclasses narrow the result type.
 */
abstract class UseCase {
    abstract suspend operator fun invoke(): Any?
}
