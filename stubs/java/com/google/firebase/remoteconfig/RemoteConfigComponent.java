// Stand-in for firebase-config's RemoteConfigComponent (com.google.firebase:firebase-config), which no
// registry here serves. Written for this project; not Google's code. The app's copy of the
// performance SDK's factory (perf/init/PerfInitializerFactory, as "c_2") only names the type.
package com.google.firebase.remoteconfig;

/** Holder of the remote-config instances; the stand-in has the one from getInstance(). */
public class RemoteConfigComponent {
}
