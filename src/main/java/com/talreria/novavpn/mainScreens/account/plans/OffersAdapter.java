/*
 * RecyclerView adapter that lists subscription packages as offer cards. Each card shows a
 * per-month price, the full billed price, the plan length, an image and a buy button. setData
 * replaces the list and redraws every row. setClickListener sets who is told when a card's button
 * is pressed. Each bind captures the listener current at that moment, so a listener set later
 * reaches only rows bound afterwards.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talreria.novavpn.R;
import com.talreria.novavpn.data.Package;
import com.talreria.novavpn.utils.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before setData. setData keeps the caller's list object
     * itself.
     */
    private List<Package> packages = new ArrayList<>();
    /**
     * A month here is fixed at 30 days, which is 2,592,000,000 ms. The L suffix makes the final
     * multiplication long, and the int product before it, 2,592,000, fits in an int.
     */
    private static final long MILLISECONDS_IN_MONTH = 60 * 60 * 24 * 30 * 1000L;
    private OnOfferClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.best_offer_image)
        ImageView imageView;
        @BindView(R.id.best_offer_title)
        TextView titleTextView;
        @BindView(R.id.best_offer_time)
        TextView timeTextView;
        @BindView(R.id.best_offer_price)
        TextView priceTextView;
        @BindView(R.id.best_offer_get_btn)
        Button button;
        @BindView(R.id.best_offer_billed_text)
        TextView fullPriceDescriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Package plan, OnOfferClickListener listener) {
            // Uses the listener as it was passed in; when it is null, the button does nothing.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOfferClicked(plan);
                }
            });

            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.ENGLISH);
            // Currency.getInstance throws for a code that is not a valid ISO 4217 currency. The
            // English locale fixes the number style.
            format.setCurrency(Currency.getInstance(plan.getCurrency()));

            titleTextView.setText(plan.getName());

            final Context context = itemView.getContext();

            final String fullPrice = format.format(plan.getPrice());

            // Converts the plan length to whole 30-day months to show a per-month price; a plan
            // shorter than a month keeps its fraction of one.
            double months = (double) plan.getDuration() / MILLISECONDS_IN_MONTH;
            // Example: a 90-day plan gives 3.0 months, so the price is divided by 3. A 100-day
            // plan gives 3.33, rounded to 3. A 15-day plan stays at 0.5, so the monthly price
            // shown is double the full price.
            if (months >= 1) {
                months = Math.round(months);
            }

            String priceInMonth = format.format(plan.getPrice() / months);
            priceTextView.setText(priceInMonth); //in one month

            // Both branches set a color, because a recycled holder would otherwise keep the color
            // from the plan it showed before.
            if (!plan.isBestOffer()) {
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
            } else {
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.upgrade_plan_price));
            }

            final String formattedTime = CommonUtils.formatMilliseconds(context, plan.getDuration());
            // fullPrice comes first in the text, so the two spans below color and bold exactly its
            // characters, for example the first 6 characters of "$29.99".
            final String text = fullPrice + " " + context.getString(R.string.billed_every, formattedTime.toUpperCase());
            final Spannable priceDescription = new SpannableString(text);
            priceDescription.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_dark)),
                    0,
                    fullPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            priceDescription.setSpan(new StyleSpan(Typeface.BOLD), 0, fullPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fullPriceDescriptionTextView.setText(priceDescription, TextView.BufferType.SPANNABLE);

            button.setText(context.getString(R.string.get_plan, formattedTime));
            // The package's image path is appended to a fixed server address, so getImageUrl is
            // expected to be relative.
            Glide.with(context).load("https://api.service.example/" + plan.getImageUrl()).into(imageView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_offer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Hands over the listener current at bind time, as the overview describes.
        viewHolder.bind(packages.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public void setData(List<Package> data) {
        this.packages = data;
        notifyDataSetChanged();
    }

    public void setClickListener(OnOfferClickListener listener) {
        this.listener = listener;
    }

    public interface OnOfferClickListener {
        void onOfferClicked(Package plan);
    }
}
