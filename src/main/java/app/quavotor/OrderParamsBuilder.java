package app.quavotor;

import java.util.Map;

import app.common.util.MapExtensionsKt;
import app.payment.PixInfo;
import app.timing2.TimeSpan;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.joda.time.base.BaseDateTime;

public final class OrderParamsBuilder {
    /**
     * Each absent optional source (pix info, expiry, elapsed time, current time) becomes a null
     * entry before removeNullValues is applied.
     */
    public static Map<String, Object> buildPaymentParams(QuavoTorEvent event) {
        Pair<String, Object> orderIdPair = TuplesKt.to("order_id", event.getPurchase().getId());

        PixInfo pixInfo = event.getPixInfo();
        Pair<String, Object> expiresInPair = TuplesKt.to("pix_expires_in", pixInfo != null ? pixInfo.getExpiresIn() : null);

        PixInfo pixInfo2 = event.getPixInfo();
        BaseDateTime expiresAt;
        Pair<String, Object> expiresAtPair;
        if (pixInfo2 != null && (expiresAt = pixInfo2.getExpiresAt()) != null) {
            // The expiry is sent as a Duration since the epoch. For example, 90,000 ms after the
            // epoch becomes a TimeSpan of 90 s.
            long millis = expiresAt.getMillis();
            kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
            long d = DurationKt.toDuration(millis, DurationUnit.MILLISECONDS);
            expiresAtPair = TuplesKt.to("pix_expires_at", new TimeSpan(d, null));
        } else {
            expiresAtPair = TuplesKt.to("pix_expires_at", null);
        }

        kotlin.time.Duration elapsed = event.getElapsedTime();
        Pair<String, Object> remainingSecondsPair = TuplesKt.to("pix_remaining_time_seconds",
                elapsed != null ? kotlin.time.Duration.O(elapsed.j0()) : null);

        Pair<String, Object> currentTimePair = TuplesKt.to("user_current_time", event.getUserCurrentTime());

        Map<String, Object> params = MapsKt.l(orderIdPair, expiresInPair, expiresAtPair, remainingSecondsPair, currentTimePair);

        return MapExtensionsKt.removeNullValues(params);
    }

    /**
     * Returns null unless the pix info, its expiry and the user's current time are all present.
     */
    public static Duration getRemainingTime(final QuavoTorEvent event) {

        final PixInfo pixInfo = event.getPixInfo();
        if (pixInfo != null) {
            BaseDateTime expiresAt = pixInfo.getExpiresAt();
            if (expiresAt != null) {
                TimeSpan now = event.getUserCurrentTime();
                if (now != null) {
                    final Duration remaining = getRemaining(expiresAt, now);
                    // Never report a negative remaining time.
                    final Duration duration = kotlin.time.Duration.m(DurationKt.toDuration(0, DurationUnit.MILLISECONDS));
                    return RangesKt.f(remaining, duration);
                }
            }
        }
        return null;
    }

    /**
     * The expiry is turned into an epoch-millisecond Duration so it shares a scale with now's
     * value before the two are combined.
     */
    private static Duration getRemaining(final BaseDateTime dateTime, final TimeSpan now) {
        final Duration.Companion companion = Duration.Companion;
        final long millis = dateTime.getMillis();
        final DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        final long duration = DurationKt.toDuration(millis, durationUnit);
        final long duration2 = now.getValue();
        final long remaining = Duration.b0(duration, duration2);
        return Duration.m(remaining);
    }

    public static TimeSpan getUserCurrentTime(final QuavoTorEvent event) {
        return null;
    }

    public static PixInfo getPixCharge(final QuavoTorEvent event) {
        return null;
    }
}
