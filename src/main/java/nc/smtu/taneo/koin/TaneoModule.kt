package nc.smtu.taneo.koin

import com.`is`.android.domain.bottombar.BottomNavigationViewMapper
import com.`is`.android.views.settings.general.SettingsDelegate
import nc.smtu.taneo.views.TaneoBottomNavigationViewMapper
import nc.smtu.taneo.views.settings.SettingsTaneo
import org.koin.dsl.module

/**
 * The brand's own classes in place of the generic ones: its settings delegate and its menu tab.
 */
val taneoModule = module {
    single<SettingsDelegate>(override = true) { SettingsTaneo(get()) }
    single<BottomNavigationViewMapper>(override = true) { TaneoBottomNavigationViewMapper() }
}
