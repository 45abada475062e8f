package datastore

import android.content.Context
import k3.c_2
import k3.e_2
import k3.j_2
import app.deferred.j1_2
import app.deferred.k3_2
import app.deferred.r0_2
import app.deferred.s0_2
import ut.u_2

object DataStoreFactory {

    fun <T> create(
            fileName: String,
            serializer: j_2<T>,
            corruptionHandler: l3.b_2<T>? = null,
            produceMigrations: (Context) -> List<c_2<T>> = { u_2.E() },
            scope: r0_2 = s0_2.a(j1_2.c().V(k3_2.c(null, 1, null)))): xu.e_2<Context, e_2<T>> {
        // Each call builds a separate delegate with its own cached store, so two delegates for one
        // file name give two stores.
        return DataStoreDelegate(
                fileName, serializer, corruptionHandler, produceMigrations, scope
        )
    }

}
