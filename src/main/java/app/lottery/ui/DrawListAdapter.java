/*
 * A BaseAdapter that draws three kinds of row, chosen by viewType. Type 0 shows a draw with its
 * prize amount, winner and actions. Type 1 shows an editable draw setup with a repeat spinner and
 * move buttons, and any other type shows a ticket configuration with its price and size. Each row
 * inflates a data binding once and keeps it in the root view's tag for reuse. It then pushes the
 * current item into the binding and attaches listeners that capture this adapter and the position.
 * Callers set the public fields before the list is shown, and getView reads them on every bind.
 */
package app.lottery.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

import inflation.BindingInflater;

import app.receipt.AmountToWinSpinnerListener;
import app.receipt.DrawAmountToWinWatcher;
import app.receipt.DrawCheckedChangeListener;
import app.receipt.DrawNameWatcher;
import app.receipt.DrawStartingAmountWatcher;
import app.receipt.FieldTouchListener;
import app.receipt.FocusChangeListener;
import app.receipt.FocusTouchListener;
import app.receipt.ItemClickListener;
import app.receipt.ItemClickListener2;
import app.receipt.PriceWatcher;
import app.receipt.TicketCountWatcher;

import app.databinding.DrawDetailBindingBase;
import app.databinding.DrawDetailBindingImpl;
import app.databinding.DrawItemBinding;
import app.databinding.DrawEditBinding;
import app.databinding.TicketConfigBinding;
import app.databinding.TicketConfigBindingImpl;

import app.handlers.MainViewModel;
import app.util.BindingAdapters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DrawListAdapter extends BaseAdapter
{
    /**
     * Fixed at construction. It picks the layout and the branch taken in every overridden method.
     */
    public final int viewType;
    /**
     * Holds the row data: TblDraw for viewType 0 and 1, and TicketConfigAndSalesCount for the
     * other types. getCount treats null as empty, but getView assumes the list is set.
     */
    public List items = null;
    /**
     * Cast to TblLottery in getView and adjustViews, and to MainViewModel in markEdited, so the
     * type it must hold depends on which path uses it.
     */
    public Object lottery = null;
    /**
     * A boxed Double. When it is non-null, adjustViews computes and shows prize amounts, and
     * percentage prizes are taken from this base.
     */
    public Object percent = null;
    public Object onRefreshListener = null;
    public Object onAmountChangeListener = null;
    public Object onDrawClickListener = null;
    /**
     * For viewType 0 this must be an ArrayList<Boolean> with at least one entry per row, read by
     * position in getView.
     */
    public Serializable checked = null;

    public DrawListAdapter()
    {
        viewType = 0;
    }

    public DrawListAdapter(int viewType)
    {
        this.viewType = viewType;
    }

    /**
     * Stores Boolean true in checked and sets loading on lottery, which must then be a
     * MainViewModel. Every viewType takes this same path.
     */
    public void markEdited()
    {
        switch (viewType)
        {
            default:
                checked = true;
                ((MainViewModel) lottery).setLoading(true);
                break;
        }
    }

    @Override
    public final int getCount()
    {
        switch (viewType)
        {
            default:
                // Reports zero rows while items is unset, so the list can be attached before data
                // arrives.
                return items == null ? 0 : items.size();
        }
    }

    @Override
    public final Object getItem(int position)
    {
        switch (viewType)
        {
            default:
                return items == null ? null : items.get(position);
        }
    }

    @Override
    public final long getItemId(int position)
    {
        // Every viewType returns -1 as the item id.
        switch (viewType)
        {
            case 1:

                if (items != null)
                {
                    ((TblDraw) items.get(position)).getStrUuid();
                }

                return -1;

            default:
                return -1;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        switch (viewType)
        {
            case 0:
            {
                DrawDetailBindingBase binding;

                // The binding is created only for a fresh view and kept as the root view's tag, so
                // recycled rows skip inflation and reuse it.
                if (convertView == null)
                {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    binding = (DrawDetailBindingBase) BindingInflater.inflate(2131558466, inflater, parent);
                    v = binding.k;
                    v.setTag(binding);
                } else
                {
                    binding = (DrawDetailBindingBase) v.getTag();
                }

                // items must be set here and hold TblDraw entries.
                TblDraw hasDraw = (TblDraw) items.get(position);

                // generated binding setters: store the value, mark it dirty, notify the property and rebind
                DrawDetailBindingImpl bindingImpl = (DrawDetailBindingImpl) binding;
                bindingImpl.prizesDrawDraw = hasDraw;
                synchronized (bindingImpl)
                {
                    bindingImpl.dirtyFlags |= 4L;
                }
                bindingImpl.i(14);
                bindingImpl.v();

                // adjustViews later reads this per-row flag back from the binding. When it is
                // true, the status text is shown and the amount hidden.
                bindingImpl.prizesDrawExtra3Defaultwinner = ((ArrayList<Boolean>) checked).get(position);
                synchronized (bindingImpl)
                {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.i(19);
                bindingImpl.v();

                // A non-empty winner ticket number marks the row as won. adjustViews uses
                // hasWinner to show the winner views and hide the submit button.
                if (TextUtils.isEmpty(hasDraw.getStrWinnerTicketNo()))
                    binding.setHasWinner(false);
                else
                    binding.setHasWinner(true);

                // Editing is on only when the draw has no unclaimed ticket. adjustViews uses this
                // flag to swap the option views for the icon views.
                if (hasDraw.getBolUnclaimedTicket())
                    binding.setEditing(false);
                else
                    binding.setEditing(true);

                bindingImpl.actionContextLottery = (TblLottery) lottery;
                synchronized (bindingImpl)
                {
                    bindingImpl.dirtyFlags |= 8L;
                }
                bindingImpl.i(24);
                bindingImpl.v();

                Context context = v.getContext();

                // event handlers
                if (lottery != null)
                {
                    // The noteRow handler is attached only while lottery is set. Otherwise a
                    // recycled view keeps the handler from its earlier row.
                    binding.noteRow.setOnClickListener(null);
                    binding.noteRow.setOnClickListener(new event.ItemClickListener(this, binding, position));
                }

                binding.phoneLabel.setOnClickListener(null);
                // Each listener captures the current draw and position, so every bind attaches new
                // handlers to match the row's current data.
                binding.phoneLabel.setOnClickListener(new DrawAmountClickListener(this, hasDraw, binding, position, context));

                binding.amountText.setOnClickListener(null);
                binding.amountText.setOnClickListener(new DrawClickListener(this, hasDraw, position, context));

                binding.nameRow.setOnClickListener(null);
                binding.nameRow.setOnClickListener(new event.ItemClickListener(this, position, context, 2));

                binding.winnerRow.setOnClickListener(null);
                // winnerRow and submitButton share one listener class and are told apart by the
                // last argument, 0 or 1.
                binding.winnerRow.setOnClickListener(new DrawActionClickListener(this, hasDraw, 0));

                binding.submitButton.setOnClickListener(new DrawActionClickListener(this, hasDraw, 1));

                // adjust views based on values
                adjustViews(binding, position);

                // The layout is adjusted first in adjustViews, which must follow the binding
                // updates above.
                return v;
            }

            case 1:
            {
                DrawItemBinding binding2;

                if (convertView == null)
                {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    binding2 = (DrawItemBinding) BindingInflater.inflate(2131558470, inflater, parent);

                    // The repeat spinner's adapter is built only at inflation; recycled rows keep
                    // the one they already have.
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(binding2.k.getContext(), R.array.repeatDraw_array, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding2.spinner.setAdapter(adapter);

                    v = binding2.k;
                    v.setTag(binding2);
                } else
                {
                    binding2 = (DrawItemBinding) v.getTag();
                }

                TblDraw draw = (TblDraw) items.get(position);

                // The inflated binding must also be a DrawEditBinding for this cast to succeed.
                DrawEditBinding bindingImpl = (DrawEditBinding) binding2;
                bindingImpl.draw = draw;
                synchronized (bindingImpl)
                {
                    bindingImpl.mDirtyFlags |= 1L;
                }
                bindingImpl.i(2);
                bindingImpl.v();

                // A draw with a winner is locked: its inputs, spinner and checkboxes are disabled
                // and buttonFirst is hidden. getStrWinnerTicketNo must not return null here,
                // because isEmpty is called on it directly.
                if (draw.getStrWinnerTicketNo().isEmpty())
                {
                    binding2.inputSecond.setEnabled(true);
                    binding2.inputFirst.setEnabled(true);
                    binding2.inputThird.setEnabled(true);
                    binding2.spinner.setEnabled(true);
                    binding2.checkBoxFirst.setEnabled(true);
                    binding2.checkBoxSecond.setEnabled(true);
                    binding2.buttonFirst.setVisibility(View.VISIBLE);
                } else
                {
                    binding2.inputSecond.setEnabled(false);
                    binding2.inputFirst.setEnabled(false);
                    binding2.inputThird.setEnabled(false);
                    binding2.spinner.setEnabled(false);
                    binding2.checkBoxFirst.setEnabled(false);
                    binding2.checkBoxSecond.setEnabled(false);
                    binding2.buttonFirst.setVisibility(View.GONE);
                }

                // buttonThird is hidden on the first row and buttonSecond on the last, so a single
                // row hides both. These buttons send actions 2 and 1 to ItemClickListener2.
                if (position == 0)
                {
                    binding2.buttonThird.setVisibility(View.GONE);
                } else
                {
                    binding2.buttonThird.setVisibility(View.VISIBLE);
                }

                if (position == items.size() - 1)
                {
                    binding2.buttonSecond.setVisibility(View.GONE);
                } else
                {
                    binding2.buttonSecond.setVisibility(View.VISIBLE);
                }

                // event handlers
                binding2.buttonFirst.setOnClickListener(null);
                binding2.buttonFirst.setOnClickListener(new ItemClickListener2(this, position, 0));

                binding2.buttonSecond.setOnClickListener(null);
                binding2.buttonSecond.setOnClickListener(new ItemClickListener2(this, position, 1));

                binding2.buttonThird.setOnClickListener(null);
                binding2.buttonThird.setOnClickListener(new ItemClickListener2(this, position, 2));

                // Only inputSecond gets a focus listener. The touch listeners carry field indices
                // 0, 1 and 2 to tell the three inputs apart.
                binding2.inputSecond.setOnFocusChangeListener(new FocusChangeListener(this, 0));
                binding2.inputSecond.setOnTouchListener(new FieldTouchListener(this, binding2, 0));

                binding2.inputFirst.setOnTouchListener(new FieldTouchListener(this, binding2, 1));
                binding2.inputThird.setOnTouchListener(new FieldTouchListener(this, binding2, 2));

                // one watcher per field, reused through the view tag
                DrawNameWatcher nameWatcher = (DrawNameWatcher) binding2.inputSecond.getTag();
                if (nameWatcher == null)
                {
                    nameWatcher = new DrawNameWatcher(this);
                    binding2.inputSecond.addTextChangedListener(nameWatcher);
                    binding2.inputSecond.setTag(nameWatcher);
                }
                nameWatcher.draw = draw;

                DrawAmountToWinWatcher amountToWinWatcher = (DrawAmountToWinWatcher) binding2.inputFirst.getTag();
                if (amountToWinWatcher == null)
                {
                    amountToWinWatcher = new DrawAmountToWinWatcher(this);
                    binding2.inputFirst.addTextChangedListener(amountToWinWatcher);
                    binding2.inputFirst.setTag(amountToWinWatcher);
                }
                amountToWinWatcher.draw = draw;

                DrawStartingAmountWatcher startingAmountWatcher = (DrawStartingAmountWatcher) binding2.inputThird.getTag();
                if (startingAmountWatcher == null)
                {
                    startingAmountWatcher = new DrawStartingAmountWatcher(this);
                    binding2.inputThird.addTextChangedListener(startingAmountWatcher);
                    binding2.inputThird.setTag(startingAmountWatcher);
                }
                startingAmountWatcher.draw = draw;

                // Checkbox and spinner listeners are simply replaced on each bind, since these
                // setters replace the old listener rather than add one.
                binding2.checkBoxFirst.setOnCheckedChangeListener(new DrawCheckedChangeListener(this, draw, position, 0));
                binding2.checkBoxSecond.setOnCheckedChangeListener(new DrawCheckedChangeListener(this, draw, position, 1));
                binding2.spinner.setOnItemSelectedListener(new AmountToWinSpinnerListener(this, draw, position));

                return v;
            }

            default:
            {
                TicketConfigBinding binding3;

                if (convertView == null)
                {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    binding3 = (TicketConfigBinding) BindingInflater.inflate(2131558475, inflater, parent);
                    v = binding3.k;
                    v.setTag(binding3);
                } else
                {
                    binding3 = (TicketConfigBinding) v.getTag();
                }

                TicketConfigAndSalesCount count = (TicketConfigAndSalesCount) items.get(position);

                // items hold TicketConfigAndSalesCount entries here. getIntTicketSalesCount must
                // not return null, because it is unboxed below.
                TicketConfigBindingImpl bindingImpl = (TicketConfigBindingImpl) binding3;
                bindingImpl.item = count;
                synchronized (bindingImpl)
                {
                    bindingImpl.mDirtyFlags |= 1L;
                }
                bindingImpl.i(37);
                bindingImpl.v();

                // a ticket configuration with sales can no longer be changed or removed
                if (count.getIntTicketSalesCount().intValue() > 0)
                {
                    binding3.actionButton.setVisibility(View.GONE);
                    binding3.priceInput.setEnabled(false);
                    binding3.sizeInput.setEnabled(false);
                } else
                {
                    binding3.actionButton.setVisibility(View.VISIBLE);
                    binding3.priceInput.setEnabled(true);
                    binding3.sizeInput.setEnabled(true);
                }

                // As in viewType 1, thirdActionButton is hidden on the first row and
                // secondActionButton on the last. ItemClickListener receives actions 2 and 1 for
                // them.
                if (position == 0)
                {
                    binding3.thirdActionButton.setVisibility(View.GONE);
                } else
                {
                    binding3.thirdActionButton.setVisibility(View.VISIBLE);
                }

                if (position == items.size() - 1)
                {
                    binding3.secondActionButton.setVisibility(View.GONE);
                } else
                {
                    binding3.secondActionButton.setVisibility(View.VISIBLE);
                }

                // event handlers
                binding3.actionButton.setOnClickListener(null);
                binding3.actionButton.setOnClickListener(new ItemClickListener(this, position, 0));

                binding3.secondActionButton.setOnClickListener(null);
                binding3.secondActionButton.setOnClickListener(new ItemClickListener(this, position, 1));

                binding3.thirdActionButton.setOnClickListener(null);
                binding3.thirdActionButton.setOnClickListener(new ItemClickListener(this, position, 2));

                // priceInput uses FocusChangeListener kind 1, where the draw-setup row uses kind
                // 0. FocusTouchListener indices 0 and 1 tell the two inputs apart.
                binding3.priceInput.setOnFocusChangeListener(new FocusChangeListener(this, 1));
                binding3.priceInput.setOnTouchListener(new FocusTouchListener(this, binding3, 0));

                binding3.sizeInput.setOnTouchListener(new FocusTouchListener(this, binding3, 1));

                // The watchers are reused the same way as in viewType 1: one per field, kept in
                // the field's tag, with ticket pointed at this row's item.
                PriceWatcher priceWatcher = (PriceWatcher) binding3.priceInput.getTag();
                if (priceWatcher == null)
                {
                    priceWatcher = new PriceWatcher(this);
                    binding3.priceInput.addTextChangedListener(priceWatcher);
                    binding3.priceInput.setTag(priceWatcher);
                }
                priceWatcher.ticket = count;

                TicketCountWatcher countWatcher = (TicketCountWatcher) binding3.sizeInput.getTag();
                if (countWatcher == null)
                {
                    countWatcher = new TicketCountWatcher(this);
                    binding3.sizeInput.addTextChangedListener(countWatcher);
                    binding3.sizeInput.setTag(countWatcher);
                }
                countWatcher.ticket = count;

                return v;
            }
        }
    }

    /**
     * getView calls this for viewType 0 only after setting the binding's fields, because it reads
     * hasWinner, editing, prizesDrawDraw and prizesDrawExtra3Defaultwinner back from the binding.
     * The amount part runs only when percent is set, and it also needs lottery for rounding. The
     * visibility part runs only when lottery is set.
     */
    protected void adjustViews(DrawDetailBindingBase binding, int position)
    {
        Context context = binding.k.getContext();
        TblDraw draw = (TblDraw) items.get(position);
        TblLottery lottery = (TblLottery) this.lottery;

        if (percent != null)
        {
            StringBuilder phoneLabel = new StringBuilder();
            // Starts at 0.0, so a draw without a starting amount gets only the prize part.
            Double dblAmountToWin = 0.0;

            // Without a winner, the amount to win is computed here. With a winner, the stored
            // amount won is shown and the label stays empty.
            if (draw.getStrWinnerTicketNo().trim().isEmpty())
            {
                // An editable amount replaces the computed one and leaves the label empty. It is
                // still rounded below.
                if (draw.getDblEditableAmountToWin() == null)
                {
                    if (draw.getParam().getDblStartingAmount() != 0)
                    {
                        dblAmountToWin = draw.getParam().getDblStartingAmount();
                        phoneLabel.append(BindingAdapters.formatAmount(draw.getParam().getDblStartingAmount()) + " + ");
                    }

                    // Type 0 treats the draw's amount as a percentage of percent, and type 1
                    // treats it as a fixed sum. Other types add nothing, which leaves only the
                    // starting amount. For example, starting amount 50, type 0, value 10 and
                    // percent 2000 give 50 + 10 * 2000 / 100 = 250.
                    switch (draw.getParam().getIntAmountToWinType())
                    {
                        case 0:
                            dblAmountToWin = draw.getParam().getDblAmountToWin() * (Double) percent / 100.0 + dblAmountToWin;
                            phoneLabel.append("(" + draw.getParam().getDblAmountToWin().toString() + "% " + context.getString(R.string.of) + " " + BindingAdapters.formatAmount((Double) percent) + "):");
                            break;
                        case 1:
                            dblAmountToWin = draw.getParam().getDblAmountToWin() + dblAmountToWin;
                            phoneLabel.append(BindingAdapters.formatAmount(draw.getParam().getDblAmountToWin()) + ":");
                            break;
                    }
                } else
                {
                    dblAmountToWin = draw.getDblEditableAmountToWin();
                }

                // Rounding type 1 rounds half up, type 2 floors and type 3 ceils, so 250.5 becomes
                // 251, 250 or 251. Any other type leaves the amount as computed.
                if (lottery.getParam().getFees().getIntAmountToWinRoundedType() == 1)
                    dblAmountToWin = Long.valueOf(Math.round(dblAmountToWin)).doubleValue();
                else if (lottery.getParam().getFees().getIntAmountToWinRoundedType() == 2)
                    dblAmountToWin = Math.floor(dblAmountToWin);
                else if (lottery.getParam().getFees().getIntAmountToWinRoundedType() == 3)
                    dblAmountToWin = Math.ceil(dblAmountToWin);
            } else
            {
                dblAmountToWin = draw.getDblAmountWon();
            }

            // noteRow shows the formatted amount. cancelButton shows the editable amount as raw
            // Double text when there is one, and the computed amount otherwise.
            TextView amountLabel = binding.noteRow;
            TextView amountText = binding.cancelButton;

            amountLabel.setText(BindingAdapters.formatAmount(dblAmountToWin));
            binding.phoneRow.setText(phoneLabel.toString());

            // The shown amount is written back into the draw, which is the same object held in
            // items. A draw with a winner reads this value back on its next bind.
            draw.setDblAmountWon(dblAmountToWin);

            if (draw.getDblEditableAmountToWin() != null)
            {
                amountText.setText(draw.getDblEditableAmountToWin().toString());
            } else
            {
                amountText.setText(dblAmountToWin.toString());
            }
        }

        // show or hide the row's parts for the lottery's state
        if (lottery != null)
        {
            boolean hasWinner = binding.hasWinner;
            View avatarIcon = binding.leftIcon;
            View actionIcon = binding.prizeRow;
            View scanner = binding.rightIcon;
            View trophyIcon = binding.ticketRow;
            ImageView selectIcon = binding.checkBox;
            View optionLeft = binding.dividerRow;
            View optionRight = binding.ticketNoEdit;
            View ticketStub = binding.phoneEdit;
            View emailStub = binding.statusRow;
            View divider = binding.amountRow;
            View separator = binding.nameEdit;
            View ticketLabel = binding.statusText;
            TextView ticketNumber = binding.winnerRow;
            TextView amountToWin = binding.noteRow;
            View submitBtn = binding.submitButton;

            // noteRow is underlined only while there is no winner, while the four other labels are
            // always underlined.
            if (!hasWinner)
                amountToWin.setPaintFlags(amountToWin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            else
                amountToWin.setPaintFlags(amountToWin.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

            binding.phoneLabel.setPaintFlags(binding.phoneLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.amountText.setPaintFlags(binding.amountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.nameRow.setPaintFlags(binding.nameRow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ticketNumber.setPaintFlags(ticketNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The per-row flag chooses between two displays: when true, the status text and
            // nameEdit show and the amount hides, and when false it is the reverse.
            if (!binding.prizesDrawExtra3Defaultwinner)
            {
                ticketLabel.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else
            {
                ticketLabel.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            if (binding.prizesDrawExtra3Defaultwinner)
                amountToWin.setVisibility(View.GONE);
            else
                amountToWin.setVisibility(View.VISIBLE);


            // amountRow appears only when the amount is shown and the draw has an editable amount.
            if (!binding.prizesDrawExtra3Defaultwinner && binding.prizesDrawDraw.getDblEditableAmountToWin() != null)
                divider.setVisibility(View.VISIBLE);
            else
                divider.setVisibility(View.GONE);

            // the submit button is only offered for a started, unarchived lottery without winner
            if (hasWinner || lottery.isLotteryNotStarted() || lottery.isLotteryArchived())
            {
                submitBtn.setVisibility(View.GONE);
            } else
            {
                submitBtn.setVisibility(View.VISIBLE);

                // This reduces to one rule: the button is enabled when the lottery is closed, or
                // when the draw allows drawing while the lottery is in progress.
                if (lottery.isLotteryClosed() || (!lottery.isLotteryClosed() && binding.prizesDrawDraw.getParam().getBolAllowDrawingInProgress()))
                {
                    submitBtn.setEnabled(true);
                } else
                {
                    submitBtn.setEnabled(false);
                }
            }

            // leftIcon and phoneEdit are shown only for a draw that has a winner.
            if (!hasWinner)
            {
                avatarIcon.setVisibility(View.GONE);
                ticketStub.setVisibility(View.GONE);
            } else
            {
                avatarIcon.setVisibility(View.VISIBLE);
                ticketStub.setVisibility(View.VISIBLE);
            }

            // editing swaps two pairs of views: dividerRow and ticketNoEdit show when not editing,
            // and checkBox and ticketRow show when editing.
            if (binding.editing)
            {
                optionLeft.setVisibility(View.GONE);
                optionRight.setVisibility(View.GONE);
            } else
            {
                optionLeft.setVisibility(View.VISIBLE);
                optionRight.setVisibility(View.VISIBLE);
            }

            if (!binding.editing)
            {
                selectIcon.setVisibility(View.GONE);
                trophyIcon.setVisibility(View.GONE);
            } else
            {
                selectIcon.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
            }

            // winnerRow is hidden once the lottery is closed.
            if (lottery.isLotteryClosed())
                ticketNumber.setVisibility(View.GONE);
            else
                ticketNumber.setVisibility(View.VISIBLE);

            // Each winner-detail view needs a winner, editing on, and a non-empty matching field:
            // the name shows rightIcon, the phone prizeRow and the note statusRow.
            if (binding.hasWinner && binding.editing && !TextUtils.isEmpty(binding.prizesDrawDraw.getStrWinnerName()))
            {
                scanner.setVisibility(View.VISIBLE);
            } else
            {
                scanner.setVisibility(View.GONE);
            }

            if (binding.hasWinner && binding.editing && !TextUtils.isEmpty(binding.prizesDrawDraw.getStrWinnerPhone()))
            {
                actionIcon.setVisibility(View.VISIBLE);
            } else
            {
                actionIcon.setVisibility(View.GONE);
            }


            if (binding.hasWinner && binding.editing && !TextUtils.isEmpty(binding.prizesDrawDraw.getStrWinnerNote()))
            {
                emailStub.setVisibility(View.VISIBLE);
            } else
            {
                emailStub.setVisibility(View.GONE);
            }
        }
    }
}
