/*
 * Holds the text views of one amortization row (index, payment, interest, principal and balance)
 * plus the container that MixedListAdapter shades for each row. Unlike the other holders, it does
 * not null-check its lookups; the adapter checks each field before use.
 */
package app.currency.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import currency.converter.exchange.R;

public final class LoanRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView balance;
    public final LinearLayout content;
    public final TextView index;
    public final TextView interest;
    public final TextView payment;
    public final TextView principal;

    public LoanRowViewHolder(View itemView) {
        super(itemView);

        this.index = itemView.findViewById(R.id.tv_index);
        this.payment = itemView.findViewById(R.id.tv_payment);
        this.interest = itemView.findViewById(R.id.tv_interest);
        this.principal = itemView.findViewById(R.id.tv_principal);
        this.balance = itemView.findViewById(R.id.tv_balance);
        this.content = itemView.findViewById(R.id.view_content);
    }
}
