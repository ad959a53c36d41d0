/*
 * Handler that implements several interfaces and keeps one untyped value whose meaning depends on
 * the entry point called. a and b treat the value as la and perform an HPKE-style key
 * encapsulation and KEM ID lookup; d dispatches on type; f and zza swap and clear the dm0 held by
 * an mm1 value under that object's lock.
 */
package app.ui;

import androidx.lifecycle.s_2;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.cr0;
import com.google.android.gms.internal.ads.cy0;
import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.jo2;
import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.ko2;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.mm1;
import com.google.android.gms.internal.ads.of0;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.r82;
import com.google.android.gms.internal.ads.te1;
import com.google.android.gms.internal.ads.ut0;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.ys0;
import com.google.android.gms.internal.ads.z70;

import j3.o2_2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class MultiTypeHandler implements n3.b_2, ys0, te1, m82, cy0, jx0 {
    public final int type;
    public Object value;

    public MultiTypeHandler(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Types 1 and 8 come from these constructors; d only branches on types 2 and 3.
     */
    public MultiTypeHandler(oz parameterLoader) {
        this.type = 1;
        this.value = parameterLoader;
    }

    public MultiTypeHandler(jo2 jo2) {
        this.type = 8;
        this.value = jo2;
    }

    @Override
    public final m2.w_2 a(byte[] peerKey) throws GeneralSecurityException {
        // s_2.l supplies the key stored as privateKey on each call; s_2.m derives the encapsulated
        // bytes from it and s_2.k combines it with peerKey.
        byte[] privateKey = s_2.l();
        byte[] sharedSecret = s_2.k(privateKey, peerKey);
        byte[] encapsulated = s_2.m(privateKey);
        byte[] kemContext = vh.j(encapsulated, peerKey);
        byte[] suiteId = vh.j(r82.m, r82.b);

        la kdf = (la) this.value;
        int c = kdf.c();
        // The output length c comes from the kdf; the secret is expanded from an extract over the
        // eae_prk label and the shared secret, using the shared_secret label with kemContext and
        // suiteId.
        return new m2.w_2(kdf.g(c, kdf.i(vh.j(r82.o, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), sharedSecret), null), r82.c("shared_secret", kemContext, suiteId, c)), encapsulated);
    }

    @Override
    public final byte[] b() throws GeneralSecurityException {
        // Only the identifier equal to r82.f maps to a KEM ID; anything else throws.
        if (Arrays.equals(((la) this.value).e(), r82.f)) {
            return r82.b;
        }
        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
    }

    @Override
    public final void c(Object obj, a_2 callback) {
        z70 result = (z70) obj;
    }

    @Override
    public final void d(Object obj) {
        // Type 2 forwards value to cr0.d0 and type 3 forwards it as a String to ut0.N.
        switch (this.type) {
            case 2:
                ((cr0) obj).d0((o2_2) this.value);
                return;
            case 3:
                ((ut0) obj).N((String) this.value);
                return;
            default:
                ko2 item = (ko2) obj;
                return;
        }
    }

    @Override
    public final void f(Object obj) {
        dm0 next = (dm0) obj;
        // Reads and writes of s here and in zza share the mm1 lock, so zza cannot clear s halfway
        // through this swap.
        synchronized ((mm1) this.value) {
            dm0 previous = ((mm1) this.value).s;
            if (previous != null) {
                // The previous dm0 gets a() before it is replaced, and the new one gets b() only
                // after its host and o have been updated.
                previous.a();
            }
            ((mm1) this.value).s = next;
            of0 host = next.i;
            if (host != null) {
                host.u0((mm1) this.value);
            }
            ((mm1) this.value).o.f(new em0(next, (mm1) this.value, ((mm1) this.value).o));
            next.b();
        }
    }

    @Override
    public final void zza() {
        synchronized ((mm1) this.value) {
            ((mm1) this.value).s = null;
        }
    }
}
