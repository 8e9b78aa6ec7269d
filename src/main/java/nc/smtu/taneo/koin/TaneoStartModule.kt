package nc.smtu.taneo.koin

import com.`is`.android.views.StartFlowDelegate
import nc.smtu.taneo.views.StartFlowDelegateTaneo
import org.koin.dsl.module

/**
 * The brand's start flow: its own onboarding on the first launch.
 */
val taneoStartModule = module {
    single<StartFlowDelegate>(override = true) { StartFlowDelegateTaneo(get()) }
}
