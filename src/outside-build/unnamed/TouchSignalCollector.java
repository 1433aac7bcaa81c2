/*
 * Accumulates touch statistics from motion events and, on request, turns them into an encoded
 * signal string. The synchronized onTouchEvent and onSimulatedTouch update counters, path length,
 * the down position, a stack-derived value and copies of recent up events. reset clears the
 * counters and recycles held events, and needsReset defers that reset to the next touch after a
 * mode-3 collection. Every getSignals variant goes through collectSignals, which casts this to
 * AdSignalCollector, builds a SignalMessage by mode, optionally logs timings and encodes the
 * result. Subclasses supply stack hashing and per-event motion extraction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzamj;

import java.util.LinkedList;

public abstract class TouchSignalCollector implements TouchSignalSource {
   /**
    * Environment shared across instances. collectSignals reads its event logger, and the
    * constructor passes it to Checks.verify when shared signals are off.
    */
   public static volatile SignalEnvironment sharedTracker;
   public DisplayMetrics displayMetrics;
   /**
    * Copies of the up to six most recent up events, oldest first; this collector owns and recycles
    * them.
    */
   public final LinkedList<MotionEvent> recentEvents;
   public MotionEvent lastEvent;
   /**
    * Per-action counters, all cleared by reset. moveCount also counts the historical samples
    * batched into each move event.
    */
   public long downCount;
   public long upCount;
   public long moveCount;
   public double prevRawY;
   /**
    * Path length in raw screen pixels since the latest down event.
    */
   public double totalDistance;
   public float downX;
   public float downY;
   public float downRawX;
   public float downRawY;
   public long totalX;
   public long totalY;
   /**
    * Result of computeStackHash for the latest up event.
    */
   public long lastStackValue;
   public long cancelCount;
   /**
    * Set after a mode-3 collection so the next touch event starts from cleared counters.
    */
   public boolean needsReset;
   /**
    * True once a real touch has been recorded since the latest simulated touch.
    */
   public boolean hasPendingEvent;
   public double prevRawX;

   public TouchSignalCollector(Context context) {
      this.recentEvents = new LinkedList<>();
      this.downCount = 0L;
      this.upCount = 0L;
      this.moveCount = 0L;
      this.cancelCount = 0L;
      this.lastStackValue = 0L;
      this.totalX = 0L;
      this.totalY = 0L;
      this.needsReset = false;
      this.hasPendingEvent = false;

      // Any failure here is swallowed, so displayMetrics can stay null; the touch handlers check
      // it before use.
      try {
         ConfigFlag<Boolean> sharedFlag = AdFlags.SHARED_SIGNALS;
         if (AdConfig.INSTANCE.flags.get(sharedFlag).booleanValue()) {
            SignalSupport.initialize();
         } else {
            Checks.verify(sharedTracker);
         }

         this.displayMetrics = context.getResources().getDisplayMetrics();
      } catch (Throwable e) {
      }
   }

   public final void reset() {
      this.lastStackValue = 0L;
      this.downCount = 0L;
      this.moveCount = 0L;
      this.upCount = 0L;
      this.cancelCount = 0L;
      this.totalX = 0L;
      this.totalY = 0L;
      // An up event's lastEvent is also in the list, so when the list is non-empty only the list
      // is recycled, which avoids recycling that event twice. Otherwise lastEvent, such as a
      // simulated event, is recycled alone.
      if (this.recentEvents.size() > 0) {
         for (MotionEvent event : this.recentEvents) {
            event.recycle();
         }

         this.recentEvents.clear();
      } else {
         MotionEvent event = this.lastEvent;
         if (event != null) {
            event.recycle();
         }
      }

      // Cleared in both branches so no recycled event stays referenced.
      this.lastEvent = null;
   }

   /**
    * Builds a SignalMessage for the given mode and encodes it with text. Modes 3 and 2 add view
    * signals, passing true and false respectively as the last argument, and mode 3 also sets
    * needsReset. Any other mode runs the signal tasks and waits for them, but only when the
    * environment has a service.
    */
   public final String collectSignals(Context context, String text, int mode, View view, Activity activity, byte[] extra) {
      long startTime = System.currentTimeMillis();
      ConfigFlag<Boolean> loggingFlag = AdFlags.SIGNAL_TIMING_LOGGING;
      AdConfig config = AdConfig.INSTANCE;
      boolean loggingEnabled = config.flags.get(loggingFlag).booleanValue();
      AbstractMessageBuilder builder = null;
      SignalEventLogger logger;
      String label;
      // Logging needs both the flag and a shared tracker. With no tracker, logger stays null and
      // every log call below is skipped.
      if (loggingEnabled) {
         if (sharedTracker != null) {
            logger = sharedTracker.eventLogger;
         } else {
            logger = null;
         }

         ConfigFlag<Boolean> sharedFlag = AdFlags.SHARED_SIGNALS;
         if (true != config.flags.get(sharedFlag).booleanValue()) {
            label = "";
         } else {
            label = "";
         }
      } else {
         label = null;
         logger = null;
      }

      // The labelled blocks act as jumps. break failed goes to failure logging with builder still
      // null; break completed skips that logging with builder set.
      completed: {
         Exception error;
         failed: {
            SignalMessageBuilder signalBuilder;
            int code;
            if (mode == 3) {
               try {
                  AdSignalCollector collector = (AdSignalCollector) this;
                  signalBuilder = SignalMessage.newBuilder();
                  if (!TextUtils.isEmpty(collector.signalTag)) {
                     signalBuilder.setSignalTag(collector.signalTag);
                  }

                  collector.addViewSignals(AdSignalCollector.getEnvironment(context, collector.trackerOptions), signalBuilder, view, activity, true);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }

               // The touch state is cleared on the next onTouchEvent, after these view signals
               // have been taken.
               this.needsReset = true;
               code = 1002;
            } else if (mode == 2) {
               try {
                  AdSignalCollector collector = (AdSignalCollector) this;
                  signalBuilder = SignalMessage.newBuilder();
                  signalBuilder.setSignalTag(collector.signalTag);
                  collector.addViewSignals(AdSignalCollector.getEnvironment(context, collector.trackerOptions), signalBuilder, view, activity, false);
                  code = 1008;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               try {
                  AdSignalCollector collector = (AdSignalCollector) this;
                  signalBuilder = SignalMessage.newBuilder();
                  if (!TextUtils.isEmpty(collector.signalTag)) {
                     signalBuilder.setSignalTag(collector.signalTag);
                  }

                  SignalEnvironment environment = AdSignalCollector.getEnvironment(context, collector.trackerOptions);
                  if (environment.service != null) {
                     AdSignalCollector.awaitTasks(collector.startSignalTasks(environment, context, signalBuilder, null));
                  }

                  // The success codes are 1002 for mode 3, 1008 for mode 2 and 1000 otherwise;
                  // each matching failure code below is one higher.
                  code = 1000;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            try {
               // builder is assigned only here, so any collection failure leaves it null and the
               // encode step returns "5".
               builder = signalBuilder;
               if (loggingEnabled && logger != null) {
                  logger.logEvent(code, -1, System.currentTimeMillis() - startTime, label, null);
               }

               break completed;
            } catch (Exception e) {
               error = e;
            }
         }

         if (loggingEnabled && logger != null) {
            int failureCode;
            if (mode == 3) {
               failureCode = 1003;
            } else if (mode == 2) {
               failureCode = 1009;
            } else {
               failureCode = 1001;
               mode = 1;
            }

            logger.logEvent(failureCode, -1, System.currentTimeMillis() - startTime, label, error);
         }
      }

      long encodeStart = System.currentTimeMillis();
      String result;
      try {
         // A missing builder, or a message that serialises to zero bytes, yields "5" instead of an
         // encoded string; a failed mode-1 collection therefore returns "5".
         if (builder != null && ((SignalMessage) builder.build()).getSerializedSize() != 0) {
            result = SignalSupport.encode((SignalMessage) builder.build(), text);
            if (loggingEnabled && logger != null) {
               logger.logEvent(mode == 3 ? 1006 : mode == 2 ? 1010 : 1004, -1, System.currentTimeMillis() - encodeStart, label,
                       null);
            }
         } else {
            result = Integer.toString(5);
         }
      } catch (Exception e) {
         // Encoding failures return "7". The encode log codes, success then failure, are 1006/1007
         // for mode 3, 1010/1011 for mode 2 and 1004/1005 otherwise.
         result = Integer.toString(7);
         if (loggingEnabled && logger != null) {
            logger.logEvent(mode == 3 ? 1007 : mode == 2 ? 1011 : 1005, -1, System.currentTimeMillis() - encodeStart, label, e);
         }
      }

      return result;
   }

   /**
    * Subclass hooks. Both may throw zzamj, which onTouchEvent swallows, so a failed extraction
    * only leaves the stack value or the totals unchanged.
    */
   public abstract long computeStackHash(StackTraceElement[] stackTrace) throws zzamj;

   public abstract MotionSignals extractMotionSignals(MotionEvent event) throws zzamj;

   @Override
   public final String getSignals(Context context) {
      char[] chars = SignalChars.CHARS;
      // Mode-1 collection waits for its signal tasks, so calls from the main thread are refused.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         throw new IllegalStateException("The caller must not be called from the UI thread.");
      }

      return this.collectSignals(context, null, 1, null, null, null);
   }

   @Override
   public final synchronized void onSimulatedTouch(int x, int y, int eventTime) {
      // The previous event is either recycled alone or, when the flag is on, dropped together with
      // all counters through reset.
      if (this.lastEvent != null) {
         ConfigFlag<Boolean> resetFlag = AdFlags.RESET_ON_SIMULATED_TOUCH;
         if (AdConfig.INSTANCE.flags.get(resetFlag).booleanValue()) {
            this.reset();
         } else {
            this.lastEvent.recycle();
         }
      }

      DisplayMetrics metrics = this.displayMetrics;
      if (metrics != null) {
         float density = metrics.density;
         // Coordinates are scaled by display density, so (100, 50) at density 2.0 becomes (200,
         // 100). The result is a single ACTION_UP event with down time 0.
         this.lastEvent = MotionEvent.obtain(0L, eventTime, MotionEvent.ACTION_UP, x * density, y * density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
      } else {
         // Without display metrics no event can be built, so lastEvent is cleared.
         this.lastEvent = null;
      }

      this.hasPendingEvent = false;
   }

   @Override
   public final synchronized void onTouchEvent(MotionEvent event) {
      // A reset requested by a mode-3 collection happens before this event is counted.
      if (this.needsReset) {
         this.reset();
         this.needsReset = false;
      }

      int action = event.getAction();
      // Distance restarts at each down. Each up or move adds the straight-line step from the
      // previous raw position, so a move from (0, 0) to (3, 4) adds 5.
      if (action != MotionEvent.ACTION_DOWN) {
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            double rawX = event.getRawX();
            double rawY = event.getRawY();
            double deltaX = rawX - this.prevRawX;
            double deltaY = rawY - this.prevRawY;
            this.totalDistance += Math.sqrt(deltaY * deltaY + deltaX * deltaX);
            this.prevRawX = rawX;
            this.prevRawY = rawY;
         }
      } else {
         this.totalDistance = 0.0;
         this.prevRawX = event.getRawX();
         this.prevRawY = event.getRawY();
      }

      int currentAction = event.getAction();
      if (currentAction != MotionEvent.ACTION_DOWN) {
         if (currentAction != MotionEvent.ACTION_UP) {
            if (currentAction != MotionEvent.ACTION_MOVE) {
               if (currentAction == MotionEvent.ACTION_CANCEL) {
                  ++this.cancelCount;
               }
            } else {
               // A move event batches historical samples, so one event counts as getHistorySize()
               // + 1 moves.
               this.moveCount += (long) (event.getHistorySize() + 1);

               try {
                  MotionSignals signals = this.extractMotionSignals(event);
                  Long firstX = signals.firstX;
                  // Both values of a pair must be present for its total to change; the Y total
                  // additionally needs display metrics.
                  if (firstX != null && signals.secondX != null) {
                     long previousX = this.totalX;
                     this.totalX = firstX + signals.secondX + previousX;
                  }

                  if (this.displayMetrics != null) {
                     Long firstY = signals.firstY;
                     if (firstY != null && signals.secondY != null) {
                        long previousY = this.totalY;
                        this.totalY = firstY + signals.secondY + previousY;
                     }
                  }
               } catch (zzamj e) {
               }
            }
         } else {
            // A copy is kept because the passed event belongs to the caller. The list is capped at
            // six, recycling the oldest copy on overflow.
            MotionEvent copy = this.lastEvent = MotionEvent.obtain(event);
            this.recentEvents.add(copy);
            if (this.recentEvents.size() > 6) {
               this.recentEvents.remove().recycle();
            }

            ++this.upCount;

            try {
               // The hash is taken from the call stack at the moment the up event is handled.
               this.lastStackValue = this.computeStackHash((new Throwable()).getStackTrace());
            } catch (zzamj e) {
            }
         }
      } else {
         // A down event stores both view-relative and raw screen coordinates.
         this.downX = event.getX();
         this.downY = event.getY();
         this.downRawX = event.getRawX();
         this.downRawY = event.getRawY();
         ++this.downCount;
      }

      // Every event sets this, including actions none of the branches count.
      this.hasPendingEvent = true;
   }

   @Override
   public final String getSignalsWithText(Context context, String text, View view) {
      // The text variants use mode 3 and the view-only variant uses mode 2; unlike getSignals,
      // these don't check the calling thread.
      return this.collectSignals(context, text, 3, view, null, null);
   }

   @Override
   public final String getSignalsWithView(Context context, View view, Activity activity) {
      return this.collectSignals(context, null, 2, view, activity, null);
   }

   @Override
   public final String getSignalsWithTextAndActivity(Context context, String text, View view, Activity activity) {
      return this.collectSignals(context, text, 3, view, activity, null);
   }
}
