/*
 * loadCards queries the card config and showCards writes coins, money, cards left and next-card
 * time into the views, switching between the list and a no-card panel. A tap on a playable card
 * calls playCard; onCardPlayed records the play, updates the coin count, flies a coin and calls
 * loadCards again. The cards list is shared by showCards, the guide handler and CardAdapter, and
 * every reply checks isAdded before touching the page.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.ScrapingCardApi;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.request.QueryScrapingCardCfgRequest;
import com.weldeza.mbxq.bean.request.ScrapingCardGameRequest;
import com.weldeza.mbxq.bean.response.QueryScrapingCardCfgResponse;
import com.weldeza.mbxq.bean.response.ScrapingCardGameResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scratch cards, opened over the current page of MainActivity. It loads today's cards and the
 * user's coins from the server (ScrapingCardApi); a tap on a card plays it, adds the won coins and
 * reloads. With no card left it shows when new cards come. A first-use guide covers the list once.
 */
public class ScrapCardListFragment extends BaseMvpFragment {
    public RelativeLayout rlContainer;
    public TextView mTvTotalCoin;
    public TextView mTvTotalMoney;
    public TextView mTvCardNumLeft;
    public TextView mTvCardTimeLeft;
    public TextView mTvCardTimeLeftNoCard;
    public View mNoCardLayout;
    public View mLoadingLayout;
    public RecyclerView mRvCardList;
    public ScrollView mScrollView;
    public RelativeLayout mNewGuideLayout;
    public ImageView mIvNewGuide;
    public ImageView ivGuide;
    public ImageView ivFlyCoin;
    public ImageView ivMyCoin;

    /**
     * One API client per fragment, used for both the config query and card plays.
     */
    public final ScrapingCardApi cardApi = new ScrapingCardApi();
    /**
     * Filled only by showCards and read by CardAdapter and onNewGuideItemClick; it is cleared and
     * refilled on each load.
     */
    public final List<QueryScrapingCardCfgResponse.CardBean> cards = new ArrayList<>();
    /**
     * An inner class, so it reads cards and getString straight from this fragment.
     */
    public final CardAdapter adapter = new CardAdapter();

    public static ScrapCardListFragment newInstance() {
        return new ScrapCardListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_list;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        mRvCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCardList.setAdapter(adapter);
        // checkFirstVisible decides whether the first-use guide covers the list on this visit.
        mNewGuideLayout.setVisibility(checkFirstVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The first load starts when data is initialised; later loads follow each played card.
        loadCards();
    }

    @Override
    public void initListeners(View view) {
    }

    public void loadCards() {
        // The loading panel covers the page until the reply or error hides it.
        mLoadingLayout.setVisibility(View.VISIBLE);
        QueryScrapingCardCfgRequest request = new QueryScrapingCardCfgRequest();
        request.setAppname(ApplicationProvider.getAppName());
        // Needs a logged-in user for the uuid.
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        cardApi.queryCardConfig(request).compose(BaseResponseTransformer.<QueryScrapingCardCfgResponse>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(this::showCards, throwable -> {
                    // A failure that arrives after the fragment has left does nothing.
                    if (isAdded()) {
                        mLoadingLayout.setVisibility(View.GONE);
                        onRequestError();
                    }
                });
    }

    public void showCards(QueryScrapingCardCfgResponse response) {
        // getString needs an attached fragment, so replies that arrive after it left are dropped.
        if (!isAdded()) {
            return;
        }
        mLoadingLayout.setVisibility(View.GONE);
        mTvTotalCoin.setText(String.valueOf(response.getGoldcoinNumber()));
        // Money comes in cents: 1234 shows as "≈12.34元".
        mTvTotalMoney.setText(String.format(Locale.getDefault(), "≈%.2f元", response.getMoney() / 100.0));
        cards.clear();
        // A null card list leaves the list empty instead of failing.
        if (response.getCardList() != null) {
            cards.addAll(response.getCardList());
        }
        adapter.notifyDataSetChanged();
        mTvCardNumLeft.setText(getString(R.string.scrap_card_num_left, response.getCardNumLeft()));
        // The next-card time is in milliseconds and shown as whole minutes, truncated: 150000
        // gives 2. The same text fills the list header and the no-card panel.
        String timeLeft = getString(R.string.scrap_card_time_left, response.getNextCardTime() / 60000L);
        mTvCardTimeLeft.setText(timeLeft);
        mTvCardTimeLeftNoCard.setText(timeLeft);
        // The no-card panel is chosen by the server's count of cards left, not by the list size,
        // so played cards still in the list are hidden once the count reaches zero.
        boolean noCard = response.getCardNumLeft() <= 0;
        mNoCardLayout.setVisibility(noCard ? View.VISIBLE : View.GONE);
        mRvCardList.setVisibility(noCard ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the chosen card's id; success goes to onCardPlayed, errors to onRequestError while
     * attached.
     */
    public void playCard(QueryScrapingCardCfgResponse.CardBean card) {
        ScrapingCardGameRequest request = new ScrapingCardGameRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        request.setCardId(card.getCardId());
        cardApi.playScrapingCard(request).compose(BaseResponseTransformer.<ScrapingCardGameResponse>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(this::onCardPlayed, throwable -> {
                    if (isAdded()) {
                        onRequestError();
                    }
                });
    }

    public void onCardPlayed(ScrapingCardGameResponse response) {
        if (!isAdded()) {
            return;
        }
        // The local play count and last-play record change only after the server accepts the play.
        AppStorage.incrementSpPlayCardCount();
        AppStorage.saveLastPlayCard();
        showToast(getString(R.string.scrap_card_won, response.getObtainCoin()));
        // The server's new total shows at once, before the reload refreshes the whole page.
        mTvTotalCoin.setText(String.valueOf(response.getCurrentCoinNum()));
        flyCoin();
        // Reloading shows the card as played and updates cards left and the next-card time.
        loadCards();
    }

    /**
     * Moves the flying coin from its place onto the user's coin icon.
     */
    public void flyCoin() {
        // The two coins sit in different parents, so both are measured in the window. The flying
        // coin waits invisible, not gone, so that it is laid out in its place.
        int[] from = new int[2];
        int[] to = new int[2];
        ivFlyCoin.getLocationInWindow(from);
        ivMyCoin.getLocationInWindow(to);
        ivFlyCoin.setVisibility(View.VISIBLE);
        // The offset is the difference of the two window positions: a coin at (100, 900) heading
        // for (40, 60) moves by (-60, -840).
        ivFlyCoin.animate().translationX(to[0] - from[0])
                .translationY(to[1] - from[1]).setDuration(500)
                .withEndAction(() -> {
                    // The coin hides and its translation resets, so the next flight starts from
                    // its resting place.
                    ivFlyCoin.setVisibility(View.INVISIBLE);
                    ivFlyCoin.setTranslationX(0);
                    ivFlyCoin.setTranslationY(0);
                }).start();
    }

    /**
     * Hides the guide without playing a card.
     */
    public void onNewGuideLayoutClick() {
        mNewGuideLayout.setVisibility(View.GONE);
    }

    /**
     * The guide's item plays the first card with status 1 in list order; with none, only the guide
     * closes.
     */
    public void onNewGuideItemClick() {
        mNewGuideLayout.setVisibility(View.GONE);
        for (QueryScrapingCardCfgResponse.CardBean card : cards) {
            if (card.getStatus() == 1) {
                playCard(card);
                return;
            }
        }
    }

    public void onBackClick() {
        handleBack();
    }

    /**
     * Builds plain TextView rows, one per card, in the order the server sent them.
     */
    public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            // Padding is given in pixels, not dp.
            item.setPadding(32, 32, 32, 32);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QueryScrapingCardCfgResponse.CardBean card = cards.get(position);
            TextView item = (TextView) holder.itemView;
            // Status 1 can still be played; a played card stays in the list, closed.
            boolean playable = card.getStatus() == 1;
            // scrap_card_item takes the card's top coin value; a played card shows a fixed text.
            item.setText(playable ? getString(R.string.scrap_card_item, card.getMaxCoin()) : getString(R.string.scrap_card_played));
            // A disabled view does not deliver clicks from touch, so only playable rows start
            // playCard though every row gets the listener.
            item.setEnabled(playable);
            // The listener is set on every bind because rows are recycled across positions.
            item.setOnClickListener(v -> playCard(card));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
