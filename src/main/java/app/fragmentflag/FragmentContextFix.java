/*
 * Decides whether the fragment context fix is on, using the flag values bound through
 * EntryPointResolver. No binding means enabled, one binding returns its value, and two distinct
 * values fail the state check.
 */
package app.fragmentflag;

import entrypoint.EntryPointResolver;

import checks.Checks;

import android.content.Context;

import java.util.Set;

public final class FragmentContextFix {
  public static boolean isFixEnabled(Context context) {
    Set<Boolean> flags = EntryPointResolver.get(context, FlagValues.class).values();
    Checks.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      return true;
    }
    return flags.iterator().next();
  }

  public interface FlagValues {
    Set<Boolean> values();
  }
}
