package com.evvidor.team.utility

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Holds the trace started when this object is first loaded,
 * used to measure the real startup time.
 */
object StartupTiming {
  @JvmStatic val startupTrace: Trace

  /**
   * Runs once on first access, so the trace measures from then.
   */
  init {
    FirebasePerformance.getInstance()
    startupTrace = FirebasePerformance.startTrace("real_startup_time")
  }
}
