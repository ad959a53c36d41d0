/*
 * Groups unrelated helpers: logging gated by level under one fixed tag, coroutine plumbing, and a
 * scan of SEI payloads for caption user data. The coroutine helpers share only the intercepted
 * field that intercepted caches on a ContinuationImpl. Caption handling starts in
 * consumeSeiNalUnit, which calls consumeCeaCaptionData only for payloads that pass its checks.
 */
package app.utils;

import android.util.Log;

import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.EmptyContext;
import app.coroutine.ExecutionContext;

import com.google.android.gms.internal.ads.c71;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.s11;
import com.google.android.gms.internal.ads.wg2;

import intrinsics.ContextCoroutine;
import intrinsics.EmptyContextCoroutine;

import f9.ContinuationImpl;
import continuations.SuspendLambda;

import functions.SuspendBlock;

import kotlinx.coroutines.internal.Symbol;

import jvm.ParamsKt;

import coroutines.CoroutineExceptionHandler;
import coroutines.ExceptionHandlers;

public class CoroutineUtils implements wg2 {

    public static final Symbol EMPTY_TOKEN = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS_TOKEN = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED_TOKEN = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED_TOKEN = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED_TOKEN = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED_TOKEN = new Symbol("ON_CLOSE_HANDLER_INVOKED");

    public static final CoroutineUtils INSTANCE = new CoroutineUtils();
    public static CoroutineUtils instance;

    public CoroutineUtils() {
    }

    public CoroutineUtils(Object o) {
    }

    // Warnings and errors are always logged
    public boolean isLoggable(final int level) {
        // Level 4 is Log.INFO, so INFO, WARN and higher pass without consulting Log.isLoggable;
        // only lower levels, such as 3 from logDebug and 2 from logVerbose, depend on the level
        // configured for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String msg) {
        if(isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void logVerbose(String msg) {
        if(isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void logWarning(String msg, Exception ex) {
        // Level 5 is at least 4, so this check always passes and the warning is always written
        // with its exception.
        if(isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, ex);
        }
    }


    /**
     * Passes exc to the context's CoroutineExceptionHandler when there is one; otherwise, or when
     * the lookup or the handler throws, it falls back to
     * ExceptionHandlers.handleCoroutineException.
     */
    public static void handleUncaughtException(ExecutionContext executionContext, Throwable exc) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) executionContext.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(executionContext, exc);
                return;
            }
        } catch (Throwable th) {
            // A different throwable from the handler becomes the cause of a RuntimeException that
            // carries exc as suppressed, so neither trace is lost; a rethrown exc goes on
            // unchanged.
            if (exc != th) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th);
                AppUtils.addSuppressedException(runtimeException, exc);
                exc = runtimeException;
            }
            ExceptionHandlers.handleCoroutineException(executionContext, exc);
            return;
        }

        ExceptionHandlers.handleCoroutineException(executionContext, exc);
    }

    /**
     * A SuspendLambda builds its own coroutine through create. Any other block is wrapped in
     * EmptyContextCoroutine when the completion's context is exactly EmptyContext.INSTANCE, and in
     * ContextCoroutine for any other context.
     */
    public static  Continuation createCoroutineFrom(Object obj, Continuation continuation, SuspendBlock block) {
        ParamsKt.checkNotNullParameter(block, "<this>");
        ParamsKt.checkNotNullParameter(continuation, "completion");
        if (!(block instanceof SuspendLambda)) {
            ExecutionContext context = continuation.getContext();
            return context == EmptyContext.INSTANCE ? new EmptyContextCoroutine(obj, continuation, block) : new ContextCoroutine(continuation, context, block, obj);
        }
        return ((SuspendLambda) block).create(obj, continuation);
    }

    /**
     * Returns the continuation wrapped by the context's interceptor, caching it on the
     * [ContinuationImpl].
     */
    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        ParamsKt.checkNotNullParameter(continuation, "<this>");
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        // A continuation that is not a ContinuationImpl is returned unchanged. For an impl, the
        // interceptor is consulted only while intercepted is null; if there is no interceptor or
        // it returns null, the impl itself is cached, so later calls skip the lookup.
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                ContinuationInterceptor interceptor = continuationImpl.getContext().get(ContinuationInterceptor.Key.INSTANCE);
                if (interceptor == null || (continuation = interceptor.interceptContinuation(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.intercepted = continuation;
            }
        }
        return continuation;
    }

    // Forwards the caption bytes of a user data payload to every track output
    public static void consumeCeaCaptionData(long timeUs, c71 ccDataBuffer, m_2[] cea708TrackOutputArr) {
        int ccHeader = ccDataBuffer.m();
        // Only a header with bit 6 (value 64) set is used; the low five bits count units of three.
        // For example, header 69 gives 69 & 64 = 64 and 69 & 31 = 5, so sampleLength is 15.
        if ((ccHeader & 64) != 0) {
            ccDataBuffer.f(1);
            int sampleLength = (ccHeader & 31) * 3;
            int sampleStartPosition = ccDataBuffer.b;
            for (m_2 cea708TrackOutput : cea708TrackOutputArr) {
                // The value of b saved after f(1) is passed to e before each output, so every
                // output's b call starts from that same saved value.
                ccDataBuffer.e(sampleStartPosition);
                cea708TrackOutput.b(sampleLength, ccDataBuffer);
                // The a call is made only when timeUs differs from this fixed constant.
                if (timeUs != -9223372036854775807L) {
                    cea708TrackOutput.a(timeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    // Walks the SEI payloads and passes closed-caption user data on
    public static void consumeSeiNalUnit(long timeUs, c71 seiBuffer, m_2[] cea708TrackOutputs) {
        while (true) {
            // Each pass handles one payload, and the loop ends once c - b is 1 or less.
            if (seiBuffer.c - seiBuffer.b <= 1) {
                return;
            }
            int payloadType = 0;
            // Type and size are sums of values from m, where 255 means another value follows, so
            // 255, 255, 4 gives 514. Reaching c - b of 0 sets the field to -1.
            while (true) {
                if (seiBuffer.c - seiBuffer.b == 0) {
                    payloadType = -1;
                    break;
                }
                int value = seiBuffer.m();
                payloadType += value;
                if (value != 255) {
                    break;
                }
            }
            int payloadSize = 0;
            while (true) {
                if (seiBuffer.c - seiBuffer.b == 0) {
                    payloadSize = -1;
                    break;
                }
                int value = seiBuffer.m();
                payloadSize += value;
                if (value != 255) {
                    break;
                }
            }
            int position = seiBuffer.b;
            int nextPayloadPosition = position + payloadSize;
            // A payload is examined only when its size is known and fits within c - position;
            // otherwise the warning goes to s11.d and nextPayloadPosition becomes c.
            if (payloadSize != -1 && payloadSize <= seiBuffer.c - position) {
                // Only type 4 with size at least 8 is read. It needs country 181, provider 49 or
                // 47 and type code 3. Provider 49 also needs h() to return 1195456820, and
                // provider 47 gets an extra f(1) first.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.m();
                    int providerCode = seiBuffer.p();
                    int userIdentifier = providerCode == 49 ? seiBuffer.h() : 0;
                    int userDataTypeCode = seiBuffer.m();
                    if (providerCode == 47) {
                        seiBuffer.f(1);
                    }
                    boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaption &= userIdentifier == 1195456820;
                    }
                    if (isCaption) {
                        consumeCeaCaptionData(timeUs, seiBuffer, cea708TrackOutputs);
                    }
                }
            } else {
                s11.d("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.c;
            }
            // nextPayloadPosition is fixed before any reads inside the payload, so the value given
            // to e does not depend on the calls made in the caption branch.
            seiBuffer.e(nextPayloadPosition);
        }
    }
}
