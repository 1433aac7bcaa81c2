/*
 * Decodes incoming binder transactions into calls on the adapter methods a concrete subclass
 * supplies. Q3 switches on the transaction code, reads each argument from data in a fixed order,
 * calls the matching method, then writes the no-exception marker followed by any result into
 * reply. Interface arguments arrive as binders and are turned into local objects or proxies before
 * the call. Codes with no case, such as 29 or anything above 37, return false so the caller can
 * handle them.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MediationAdapterStub extends c12 implements st2 {

    public MediationAdapterStub() {
        // Hands the adapter interface descriptor to c12 once, at construction.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean Q3(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // Codes 1, 3, 6, 7, 14, 28, 32 and 35 share one shape: a wrapped binder, an
                // optional size parcel, a request parcel, one or two strings, then a listener
                // binder.
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                bf2 sizeParcel = d12.a(data, bf2.CREATOR);
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                vt2 listener = null;
                // A null listener binder leaves listener null, and the method is still called with
                // it.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    // A binder living in this process hands back its own vt2 and is used directly;
                    // a remote binder, or one whose local interface is not a vt2, is wrapped in a
                    // tt2 proxy.
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                u1(wrapper, sizeParcel, requestParcel, json, listener);
                // The marker goes in before any result so the caller's exception check reads
                // first; cases with no result write only this marker.
                reply.writeNoException();
                return true;
            }
            case 2:
                // Codes 2, 24, 26, 27 and 36 write their result after the marker through d12.d.
                na0 view = j();
                reply.writeNoException();
                d12.d(reply, view);
                return true;
            case 3: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                L1(wrapper, requestParcel, json, listener);
                reply.writeNoException();
                return true;
            }
            case 4:
                // Codes 4, 5, 8, 9 and 12 take no arguments and return nothing, so only the marker
                // is written.
                H();
                reply.writeNoException();
                return true;
            case 5:
                k();
                reply.writeNoException();
                return true;
            case 6: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                bf2 sizeParcel = d12.a(data, bf2.CREATOR);
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                String extra = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                B2(wrapper, sizeParcel, requestParcel, json, extra, listener);
                reply.writeNoException();
                return true;
            }
            case 7: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                String extra = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                W1(wrapper, requestParcel, json, extra, listener);
                reply.writeNoException();
                return true;
            }
            case 8:
                P();
                reply.writeNoException();
                return true;
            case 9:
                C();
                reply.writeNoException();
                return true;
            case 10:
                // Arguments are read inline here, so Java's left-to-right argument evaluation
                // fixes the read order: binder, request, string, binder converted by xz2.R3, then
                // string.
                A3(na0.a.Z(data.readStrongBinder()), d12.a(data, xe2.CREATOR), data.readString(), xz2.R3(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                // Codes 11 and 20 read no binder at all, only a request parcel and strings.
                C2(d12.a(data, xe2.CREATOR), data.readString());
                reply.writeNoException();
                return true;
            case 12:
                F();
                reply.writeNoException();
                return true;
            case 13:
                // The boolean crosses the wire as int 1 or 0.
                boolean initialized = J();
                reply.writeNoException();
                reply.writeInt(initialized ? 1 : 0);
                return true;
            case 14: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                String extra = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                // Code 14 reads two more items after the listener: an hm2 parcel, then a string
                // list.
                z3(wrapper, requestParcel, json, extra, listener, d12.a(data, hm2.CREATOR), data.createStringArrayList());
                reply.writeNoException();
                return true;
            }
            // Codes 15 and 16 call nothing and always reply with a null object after the marker.
            case 15:
                reply.writeNoException();
                d12.d(reply, null);
                return true;
            case 16:
                reply.writeNoException();
                d12.d(reply, null);
                return true;
            case 17:
                // Codes 17 to 19, 33 and 34 write their results with d12.c rather than d12.d.
                Bundle firstBundle = b();
                reply.writeNoException();
                d12.c(reply, firstBundle);
                return true;
            case 18:
                Bundle secondBundle = d();
                reply.writeNoException();
                d12.c(reply, secondBundle);
                return true;
            case 19:
                Bundle thirdBundle = f();
                reply.writeNoException();
                d12.c(reply, thirdBundle);
                return true;
            case 20:
                p2(d12.a(data, xe2.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 21:
                // Codes 21, 30 and 37 each read one wrapped binder and nothing else.
                C1(na0.a.Z(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 22:
                // Code 22 calls nothing and always answers 0.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 23:
                // Code 23 reads a wrapped binder, an xz2-converted binder, then a string list.
                r1(na0.a.Z(data.readStrongBinder()), xz2.R3(data.readStrongBinder()), data.createStringArrayList());
                reply.writeNoException();
                return true;
            case 24:
                mn2 mnResult = g();
                reply.writeNoException();
                d12.d(reply, mnResult);
                return true;
            case 25:
                // Any nonzero int counts as true.
                R0(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 26:
                di2 diResult = e();
                reply.writeNoException();
                d12.d(reply, diResult);
                return true;
            case 27:
                du2 duResult = l();
                reply.writeNoException();
                d12.d(reply, duResult);
                return true;
            case 28: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                b3(wrapper, requestParcel, json, listener);
                reply.writeNoException();
                return true;
            }
            case 30:
                t2(na0.a.Z(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 31: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                hr2 callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // The callback is resolved like the listeners, but against the
                    // initialization-callback descriptor, falling back to a gr2 proxy.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
                    callback = local instanceof hr2 ? (hr2) local : new gr2(binder);
                }
                // The final list is rebuilt from typed lr2 parcels.
                j2(wrapper, callback, data.createTypedArrayList(lr2.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 32: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                D2(wrapper, requestParcel, json, listener);
                reply.writeNoException();
                return true;
            }
            case 33:
                hw2 firstInfo = n();
                reply.writeNoException();
                d12.c(reply, firstInfo);
                return true;
            case 34:
                hw2 secondInfo = o();
                reply.writeNoException();
                d12.c(reply, secondInfo);
                return true;
            case 35: {
                na0 wrapper = na0.a.Z(data.readStrongBinder());
                bf2 sizeParcel = d12.a(data, bf2.CREATOR);
                xe2 requestParcel = d12.a(data, xe2.CREATOR);
                String json = data.readString();
                String extra = data.readString();
                vt2 listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    listener = local instanceof vt2 ? (vt2) local : new tt2(binder);
                }
                E3(wrapper, sizeParcel, requestParcel, json, extra, listener);
                reply.writeNoException();
                return true;
            }
            case 36:
                xt2 xtResult = i();
                reply.writeNoException();
                d12.d(reply, xtResult);
                return true;
            case 37:
                V2(na0.a.Z(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Unknown codes return false without touching reply.
            default:
                return false;
        }
    }
}
