package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;

import unnamed.AccountRecord2;

/**
 * Share icon of a row: writes a statement of this one entry as a PDF and sends it (shareMode 1);
 * the adapter receives the file as the DebtStatementPdf callback.
 */
public final class SharePdfClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final AccountRecord2 record;
    public final AccountListAdapter.AccountViewHolder holder;

    public SharePdfClickListener(AccountListAdapter adapter, AccountRecord2 record, AccountListAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.shareMode = 1;
        // Same columns as the screen's statement: date, description, credit, debit, balance, count.
        String amount = String.valueOf(record.balance).replace("-", "");
        boolean debit = String.valueOf(record.balance).contains("-");
        ArrayList<String[]> rows = new ArrayList<>();
        rows.add(new String[]{record.date.replace("-", "/"), record.details, debit ? "0.0" : amount,
                debit ? amount : "0.0", String.valueOf(record.total).replace("-", ""), "" + record.note});
        try {
            DebtStatementPdf.generatePdf(adapter.context, adapter, rows,
                    AccountListAdapter.buildRow2(adapter, holder.E.getText().toString(), "", "", amount,
                            String.valueOf(record.typeId), adapter.getCurrencyName(record.currencyType), "", ""),
                    AccountListAdapter.getPdfPath(adapter));
        } catch (Exception e) {
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.no_create_sucsess) + e, Toast.LENGTH_SHORT).show();
        }
    }
}
