package app.handlers;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.dalderex.parallellive.R;
import com.dalderex.parallellive.StoreActivity3;

import java.util.List;

/**
 * Callback implementing several listener interfaces.
 *
 * Each callback casts the captured target and argument to the types it needs.
 */
public final class StoreCallbacks implements f6.k_2, i8.b_2.a_2, sd.a_2, h8.u_2.a_2, ka.a_2 {

    public final Object target;
    public final Object argument;

    public StoreCallbacks(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void a() {
        hd.c_2 owner = (hd.c_2) this.target;
        w3.s_2 key = (w3.s_2) this.argument;
        Object q = hd.c_2.q;
        boolean isSet = owner.j();
        if (!isSet) {
            owner.m(key, new hd.g<>(hd.d_2.TimedOut, null, -1L), owner.v());
        }

    }

    @Override
    public void b(com.android.billingclient.api.d_2 result, List productDetailsList) {
        StoreActivity3 this$0 = (StoreActivity3) this.target;
        List purchaseList = (List) this.argument;
        om.l_2.f(this$0, "this$0");
        om.l_2.f(purchaseList, "$productDetailsList");
        om.l_2.f(result, "billingResult");
        om.l_2.f(productDetailsList, "purchases");
        this$0.purchases = productDetailsList;
        this$0.productDetailsList = purchaseList;
        if (productDetailsList.isEmpty()) {
            ((TextView) this$0.getCachedView(R.id.paywallTitle)).setText("Unlock Premium");
        } else {
            Purchase purchase = (Purchase) bm.s_2.Y(productDetailsList);
            String productId = (String) bm.s_2.Y(((Purchase) bm.s_2.Y(productDetailsList)).a());
            if (purchase.b() == 1 && productId.equals("holidayprice")) {
                SharedPreferences.Editor editor = this$0.getSharedPreferences("preferences", 0).edit();
                editor.putBoolean("level5", true);
                editor.putInt("max_viewers", 100000);
                editor.putBoolean("show_profile", true);
                editor.putBoolean("show_verification", true);
                editor.apply();
                this$0.handler.post(new androidx.activity.l_2(4, this$0));
                PrefsStore.maxViewers = 100000;
            }
        }

    }

    @Override
    public Object d() {
        g8.m_2 owner = (g8.m_2) this.target;
        a8.s_2 key = (a8.s_2) this.argument;
        return owner.c.z(key);
    }

    @Override
    public Object apply(Object obj) {
        h8.u_2 owner = (h8.u_2) this.target;
        a8.s_2 key = (a8.s_2) this.argument;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        owner.getClass();
        Long contextId = h8.u_2.t(db, key);
        if (contextId == null) {
            return Boolean.FALSE;
        } else {
            Cursor cursor = owner.g().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            return (Boolean) h8.u_2.G(cursor, new h8.o_2(1));
        }

    }

    @Override
    public Object h(ka.i_2 obj) {
        qc.x_2 owner = (qc.x_2) this.target;
        String key = (String) this.argument;
        synchronized (owner) {
            owner.b.remove(key);
            return obj;
        }
    }
}
