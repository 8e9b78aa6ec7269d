package com.calberio.core.domain

/**
 * The user's tickets, bound for the e-ticketing features; those modules are not in this build.
 */
class GetTicketsUseCase
