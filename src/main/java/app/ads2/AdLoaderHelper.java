/*
 * Holds eight untyped fields whose contents depend on which constructor built the instance: the
 * views of a badge layout, calendar day and year styles plus a divider Paint read from the theme,
 * or one of two sets of collaborator objects. The Context constructor resolves the theme's
 * materialCalendarStyle, reads seven style resource ids and the rangeFillColor list from it, and
 * recycles the attribute array once every read is done. The static reportNoAdsFallback and the
 * instance method createAdLoader read none of the fields.
 */
package app.ads2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.Objects;

import m5.m0_2;
import m5.n0_2;
import m5.x_2;

import n6.hi;
import n6.ho;
import n6.hv;
import n6.ii;
import n6.l10;
import n6.o00;
import n6.to0;
import n6.um;
import n6.v10;
import n6.vn0;
import n6.x10;

public final class AdLoaderHelper {
    public final Object yearStyle;
    public final Object selectedDayStyle;
    public final Object todayDayStyle;
    public final Object rangeStyle;
    public final Object invalidDayStyle;
    public final Object navigationStyle;
    public final Object dayStyle;
    /**
     * The only non-final field; it holds a Paint, a title view or an x10 depending on the
     * constructor, and stays null after the seven-argument constructor.
     */
    public Object dividerPaint;

    public AdLoaderHelper(RelativeLayout root, LinearLayout leftBadge, LinearLayout rightBadge, LinearLayout fullBadge, LinearLayout bottomBadge, ImageView dividers, AppCompatTextView title, LinearLayout subtitle) {
        this.yearStyle = root;
        this.todayDayStyle = leftBadge;
        this.rangeStyle = rightBadge;
        this.invalidDayStyle = fullBadge;
        this.navigationStyle = bottomBadge;
        this.selectedDayStyle = dividers;
        this.dividerPaint = title;
        this.dayStyle = subtitle;
    }

   public AdLoaderHelper(Context context) {
        // resolveOrThrow throws when the theme does not resolve materialCalendarStyle, so this
        // constructor fails on a context without a Material calendar theme.
        TypedArray styledAttributes = context.obtainStyledAttributes(
            MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
            R.styleable.MaterialCalendar);
        // Field names do not follow the attributes read: yearStyle gets dayStyle, selectedDayStyle
        // gets dayInvalidStyle, todayDayStyle gets daySelectedStyle and rangeStyle gets
        // dayTodayStyle, while the three year attributes go to invalidDayStyle, navigationStyle
        // and dayStyle. An unset attribute yields resource id 0.
        this.yearStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.selectedDayStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.todayDayStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.rangeStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // Read here rather than after recycle because the array cannot be used afterwards; the
        // list only feeds the paint color below.
        ColorStateList colorstatelist = MaterialResources.getColorStateList(context, styledAttributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.invalidDayStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.navigationStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.dayStyle = com.google.android.material.datepicker.b_2.a(
            context, styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.dividerPaint = paint;
        // The divider paint uses the default color of the color state list read for rangeFillColor.
        paint.setColor(colorstatelist.getDefaultColor());
        // Comes after every getter, since a recycled TypedArray must not be read again.
        styledAttributes.recycle();
    }

    public AdLoaderHelper(n0_2 clientProvider, m0_2 loaderProvider, x_2 adapterProvider, hi signalSource, ho eventSource, um configSource, ii flagSource) {
        this.yearStyle = clientProvider;
        this.todayDayStyle = loaderProvider;
        this.rangeStyle = adapterProvider;
        this.invalidDayStyle = signalSource;
        this.navigationStyle = eventSource;
        this.dayStyle = configSource;
        this.selectedDayStyle = flagSource;
    }

    public AdLoaderHelper(to0 requestSource, al loaderSource, l10 listenerSource, v10 eventSource, vn0 adapterSource, o00 configSource, pg flagSource, x10 reporterSource) {
        this.yearStyle = requestSource;
        this.todayDayStyle = loaderSource;
        this.rangeStyle = listenerSource;
        this.invalidDayStyle = eventSource;
        this.navigationStyle = adapterSource;
        this.dayStyle = configSource;
        this.selectedDayStyle = flagSource;
        this.dividerPaint = reporterSource;
    }

    public static void reportNoAdsFallback(Context context, String screen) {
        Bundle params = new Bundle();
        params.putString("action", "no_ads_fallback");
        params.putString("flow", screen);
        // The repository and ad unit id both come from the shared m5.c_2.f instance, so every call
        // reports through the same objects.
        m5.c_2 adFormat = m5.c_2.f;
        se repository = adFormat.a;
        String adUnitId = adFormat.d.s;
        // Throws NullPointerException before se.n is reached if that shared instance has no
        // repository.
        Objects.requireNonNull(repository);
        se.n(context, adUnitId, "gmob-apps", params, new hv(repository));
    }

    public jc createAdLoader(Context context, ya_2 config) {
        // The configuration goes to the c_2 constructor; d is called with the same context and
        // false, and its result is cast to jc, which throws ClassCastException if d returns
        // another type.
        return (jc) new com.google.android.gms.ads.internal.client.c_2(context, config).d(context, false);
    }
}
