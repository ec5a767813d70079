package app.mgm;

/** Fully qualified view model class name, used as a lookup key. */
public final class ViewModelNames {
  /**
   * A fixed literal, so renaming or moving the class will not update it.
   */
  public static String getClassName() {
    return "br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberViewModel";
  }
}
