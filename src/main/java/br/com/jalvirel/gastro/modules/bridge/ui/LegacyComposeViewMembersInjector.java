/*
 * Static setters that assign the two injected dependencies, a MemberGetMemberTextsHandler and a
 * ConfigStore, directly to LegacyComposeView fields whose names differ from their types; each
 * setter only stores the value passed in.
 */
package br.com.jalvirel.gastro.modules.bridge.ui;

import app.mgm.MemberGetMemberTextsHandler;
import app.remoteconfig.ConfigStore;

/** Sets the injected fields of LegacyComposeView. */
public final class LegacyComposeViewMembersInjector {

  public static void injectMemberGetMemberUiModuleDependencies(LegacyComposeView instance, MemberGetMemberTextsHandler memberGetMemberUiModuleDependencies) {
    instance.memberGetMemberUiModuleDependencies = memberGetMemberUiModuleDependencies;
  }

  public static void injectRemoteConfigProvider(LegacyComposeView instance, ConfigStore remoteConfigProvider) {
    instance.remoteConfigProvider = remoteConfigProvider;
  }
}
