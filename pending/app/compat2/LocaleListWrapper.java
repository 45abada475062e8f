/*
 * Adapts an android.os.LocaleList, available from API 24, to the LocaleWrapper interface by
 * forwarding every query, lookup and conversion straight to the wrapped list. The list arrives as
 * a plain Object and is cast once in the constructor, and unwrap hands that same object back,
 * which equals relies on.
 */
package app.compat2;

import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Locale;

@RequiresApi(24)
final class LocaleListWrapper implements LocaleWrapper {
    private final LocaleList localeList;

    /**
     * A non-LocaleList argument fails here with ClassCastException; null passes the cast and fails
     * only on the first forwarded call.
     */
    LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override // app.compat2.LocaleWrapper
    public int indexOfLocale(Locale locale) {
        return this.localeList.indexOf(locale);
    }

    @Override // app.compat2.LocaleWrapper
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override // app.compat2.LocaleWrapper
    public Object unwrap() {
        return this.localeList;
    }

    @Override // app.compat2.LocaleWrapper
    @Nullable
    public Locale findFirstMatch(@NonNull String[] supportedLocales) {
        return this.localeList.getFirstMatch(supportedLocales);
    }

    @Override
    public boolean equals(Object obj) {
        // Comparison goes through unwrap(), so two wrappers around equal lists are equal, while a
        // bare LocaleList never equals a wrapper.
        return obj instanceof LocaleWrapper && this.localeList.equals(((LocaleWrapper) obj).unwrap());
    }

    @Override // app.compat2.LocaleWrapper
    public Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override // app.compat2.LocaleWrapper
    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override // app.compat2.LocaleWrapper
    public int size() {
        return this.localeList.size();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
