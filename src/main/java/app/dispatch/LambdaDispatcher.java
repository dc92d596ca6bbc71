/*
 * Packs many small callbacks into one class. Each constructor stores a numeric tag and three
 * captured values, and apply or onPreferenceClick later casts those values back and runs the
 * branch the tag selects. The apply branches feed reactive chains for friend-invite links,
 * brochure product cards, chat lists, feedback messages, chat storage and read marking, shopping
 * list tasks, invitation acceptance, and registration followed by login. Tag 9 builds a second
 * instance with tag 11 and chains it behind a store step, so those two branches run in order for
 * one user. The captured values are fixed at construction and shared by every call on the same
 * instance.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.sydara.sydara.v2.user.UserDetails;

import app.account.UserProfile;
import app.bitmapcache.BitmapFileCache;
import app.brochure.db.SwitchConsumer;
import app.brochure.render.BrochureBitmapLoader;
import app.brochure.render.BrochureProductLoader;
import app.brochure.render.ignoreResult;
import app.brochure.render.ProductInfo;
import app.chat.ChatListViewModel;
import app.chat.LatestFirstComparator;
import app.chat.feedback.ChatMessageBatch;
import app.chat.feedback.FeedbackChatMessageSource;
import app.chat2.ChatInfo;
import app.chat2.ChatInteractor;
import app.chat2.ChatMapCallable;
import app.chat2.FirebaseChatRepository;
import app.chat3.ChatMessageCacheEntry;
import app.chat3.ChatMessageRepository;
import app.chat3.ChatStatusMap;
import app.chat3.ChatSyncInteractor;
import app.chat4.ChatUserInfo;
import app.chat4.ChatUserInfoRepository;
import app.chat4.UserRefMapper;
import app.common.Either;
import app.common.Failure;
import app.common.RetryOnErrorFunction;
import app.common.RxTasks;
import app.imaging.ImageUtils;
import app.settings.ChoiceDialogFragment;
import app.settings.SettingsFragment;
import app.sharing.AcceptInvitationTask;
import app.sharing.SharingInteractor;
import app.shopping.images.ShoppingImageManager;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListTask;
import app.ui.account.AccountSettingsViewModel;
import app.update.DynamicLinkInteractor;
import auth.AuthService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import androidx.arch.core.util.Function;
import io.reactivex.internal.fuseable.FuseToMaybe;
import kotlin.jvm.functions.Function1;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One apply method serves both the androidx.arch Function and the RxJava Function interfaces. The
 * type of its input depends on the tag: tag 4 takes UserDetails, tag 7 a Long, tag 10 a String,
 * and the default branch an Either.
 */
public final class LambdaDispatcher implements Function, io.reactivex.functions.Function,
        Preference.OnPreferenceClickListener {

    /**
     * Chooses the branch in apply. Each constructor sets it once to a distinct value from 4 to 16,
     * so no two constructors share a tag.
     */
    public final int tag;
    /**
     * The captured values have no fixed type. Each branch casts them to the types its constructor
     * took, so a value of any other type fails with ClassCastException at the cast.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Tag 4 holds the context, the link interactor and the share token for the friend-invite link
     * branch.
     */
    public LambdaDispatcher(Context context, DynamicLinkInteractor dynamicLinkInteractor, String str) {
        this.tag = 4;
        this.captured1 = context;
        this.captured2 = dynamicLinkInteractor;
        this.captured3 = str;
    }

    /**
     * Tag 5: companyId may be null, and then the product card carries no company, logo, background
     * color or company name.
     */
    public LambdaDispatcher(Long companyId, Long brochureId, BrochureProductLoader brochureProductLoader) {
        this.tag = 5;
        this.captured1 = companyId;
        this.captured2 = brochureId;
        this.captured3 = brochureProductLoader;
    }

    /**
     * Tag 6: the chat list is only read. The branch returns a new sorted list instead of changing
     * this one.
     */
    public LambdaDispatcher(List list, ChatListViewModel chatListViewModel, Long userId) {
        this.tag = 6;
        this.captured1 = list;
        this.captured2 = chatListViewModel;
        this.captured3 = userId;
    }

    /**
     * Tag 7: list is only scanned, while list2 is the list the branch appends to and returns
     * inside the batch.
     */
    public LambdaDispatcher(List list, List list2, FeedbackChatMessageSource feedbackChatMessageSource) {
        this.tag = 7;
        this.captured1 = list;
        this.captured2 = list2;
        this.captured3 = feedbackChatMessageSource;
    }

    public LambdaDispatcher(ChatInteractor chatInteractor, Function1 function1, String str) {
        this.tag = 8;
        this.captured1 = chatInteractor;
        this.captured2 = function1;
        this.captured3 = str;
    }

    /**
     * Tag 9 starts the store step. Its apply creates the tag 11 instance that runs after it.
     */
    public LambdaDispatcher(Function1 function1, ChatSyncInteractor chatSyncInteractor, String str) {
        this.tag = 9;
        this.captured1 = function1;
        this.captured2 = chatSyncInteractor;
        this.captured3 = str;
    }

    public LambdaDispatcher(List list, ChatSyncInteractor chatSyncInteractor, String str) {
        this.tag = 10;
        this.captured1 = list;
        this.captured2 = chatSyncInteractor;
        this.captured3 = str;
    }

    public LambdaDispatcher(UserDetails userDetails, ChatSyncInteractor chatSyncInteractor, String str) {
        this.tag = 11;
        this.captured1 = userDetails;
        this.captured2 = chatSyncInteractor;
        this.captured3 = str;
    }

    public LambdaDispatcher(ShoppingListBuilder shoppingListBuilder, String str, CompanyMode companyMode) {
        this.tag = 12;
        this.captured1 = shoppingListBuilder;
        this.captured2 = str;
        this.captured3 = companyMode;
    }

    /**
     * Tag 13 takes two add requests, and both are handed to ShoppingListTask in their captured
     * order.
     */
    public LambdaDispatcher(ShoppingListAddRequest shoppingListAddRequest, ShoppingListSyncManager shoppingListSyncManager, ShoppingListAddRequest shoppingListAddRequest2) {
        this.tag = 13;
        this.captured1 = shoppingListAddRequest;
        this.captured2 = shoppingListSyncManager;
        this.captured3 = shoppingListAddRequest2;
    }

    public LambdaDispatcher(SharingInteractor sharingInteractor, String str, DynamicLinkInfo dynamicLinkInfo) {
        this.tag = 14;
        this.captured1 = sharingInteractor;
        this.captured2 = str;
        this.captured3 = dynamicLinkInfo;
    }

    public LambdaDispatcher(AccountSettingsViewModel accountSettingsViewModel, String str, String str2) {
        this.tag = 15;
        this.captured1 = accountSettingsViewModel;
        this.captured2 = str;
        this.captured3 = str2;
    }

    /**
     * Tag 16 works only through onPreferenceClick. Calling apply on it falls to the default
     * branch, whose first cast throws ClassCastException.
     */
    public LambdaDispatcher(SettingsFragment settingsFragment, String[] strArr, String[] strArr2) {
        this.tag = 16;
        this.captured1 = settingsFragment;
        this.captured2 = strArr;
        this.captured3 = strArr2;
    }

    /**
     * Opens a choice dialog for the start-page preference. It casts the captured values to a
     * SettingsFragment and two string arrays, so only a tag 16 instance works here; any other tag
     * throws ClassCastException at the first cast.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {

        SettingsFragment settingsFragment = (SettingsFragment) captured1;
        String[] strArr = (String[]) captured2;
        String[] strArr2 = (String[]) captured3;
        int i = SettingsFragment.DEFAULT_POSITION;
        // These checks throw at once if a captured value is null, before any resource is read or
        // any dialog is built.
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(strArr, "$startPageEntries");
        Intrinsics.checkNotNullParameter(strArr2, "$startPageEntryValues");
        // The title and key are read from resources on every click rather than captured, so they
        // always come from the fragment's current resources.
        String string = settingsFragment.getString(R.string.pref_title_start_page);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pref_title_start_page)");
        String string2 = settingsFragment.getString(R.string.pref_key_start_page);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pref_key_start_page)");

        FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
        app.settings.ChoiceDialogFragment choiceDialogFragment = new app.settings.ChoiceDialogFragment();
        // The four argument keys must match the ones ChoiceDialogFragment reads. The two captured
        // arrays are passed into the bundle as they are.
        Bundle bundle = new Bundle();
        bundle.putString("arg_title", string);
        bundle.putString("arg_pref_key", string2);
        bundle.putStringArray("arg_entries", strArr);
        bundle.putStringArray("arg_entry_values", strArr2);
        choiceDialogFragment.setArguments(bundle);
        // The dialog is shown in the parent fragment manager under a fixed tag string.
        choiceDialogFragment.show(fragmentManager, "settings_choice_bottom_sheet");
        // Returning false tells the preference framework the click was not consumed, so its
        // default click handling still runs after the dialog is shown.
        return false;

    }

    /**
     * Runs the branch for tag on obj. Most branches build and return a reactive source or a value
     * object without subscribing to it. Tag 7 also changes list2 in place, and the default branch
     * also posts registerStatus.
     */
    @Override
    public Object apply(Object obj) {

        int i = tag;
        // z is a default shared by the cases. z is the flag reported in case 7.
        boolean z = false;

        switch (i) {

            case 4: {

                Context context = (Context) captured1;
                DynamicLinkInteractor dynamicLinkInteractor = (DynamicLinkInteractor) captured2;
                String str = (String) captured3;

                // The result is whatever createShortLink returns for this user.
                UserDetails userDetails = (UserDetails) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dynamicLinkInteractor, "this$0");
                Intrinsics.checkNotNullParameter(str, "$shareToken");
                Intrinsics.checkNotNullParameter(userDetails, "userDetails");
                String displayName = UserProfile.UserProfileDefaults.displayName(userDetails, context, null, 2, null);
                String string = context.getString(R.string.friend_invite_link_description);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_invite_link_description)");

                // The token follows "shareToken=", so a token abc gives the parameter text
                // shareToken=abc. The action is FRIEND_REQUEST, and the description comes from the
                // friend_invite_link_description string.
                return dynamicLinkInteractor.createShortLink(context, DynamicLinkActionType.FRIEND_REQUEST, Intrinsics.stringPlus("shareToken=", str), displayName, string, null, 13);

            }

            case 5: {

                Long companyId = (Long) captured1;
                Long brochureId = (Long) captured2;
                BrochureProductLoader brochureProductLoader = (BrochureProductLoader) captured3;

                ShoppingCatalogProduct shoppingCatalogProduct = (ShoppingCatalogProduct) obj;
                Intrinsics.checkNotNullParameter(brochureProductLoader, "this$0");
                Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "product");
                // The company lookup is skipped when companyId is null. A null result from the
                // repository is handled the same way.
                Company company = companyId == null ? null : brochureProductLoader.companyRepository.getCompany(companyId);

                Bitmap companyLogo;
                // A logo needs three things in turn: a company, a logo URL and a loaded bitmap. If
                // any one is missing, companyLogo stays null; otherwise the bitmap gets a circle
                // border from ImageUtils.
                if (company != null) {
                    BrochureBitmapLoader bitmapLoader = brochureProductLoader.productImageRepository;
                    Objects.requireNonNull(bitmapLoader);
                    String companyLogoUrl = company.getCompanyLogoUrl();
                    Bitmap logoBitmap = companyLogoUrl == null ? null : bitmapLoader.loadBitmap(companyLogoUrl, ignoreResult.INSTANCE);
                    companyLogo = logoBitmap != null ? ImageUtils.addCircleBorderDefault(logoBitmap, brochureProductLoader.context, false, 2) : null;
                } else {
                    companyLogo = null;
                }
                String name = shoppingCatalogProduct.getName();
                CompanyColor companyColor = company == null ? null : company.getCompanyColor();
                // The background color is null when there is no company or the company has no
                // color.
                String str2 = companyColor == null ? null : companyColor.backgroundColor;

                // The tag gets type CATALOG_PRODUCT, both captured ids, the product name and the
                // background color. Every other field is zero, null or false.
                BrochureTag brochureTag = new BrochureTag(0L, 0L, 0L, null, 0, BrochureTagType.CATALOG_PRODUCT, companyId, brochureId, name, null, null, null, null, 0,
                        null, null, null, false, null, false, 0, 0, 0, 0, 0, 0, null, null, null, null, str2,
                        null, 0.0f, null, null, false, -1073742305, 15, null);

                ShoppingImageManager shoppingImageManager = brochureProductLoader.shoppingItemImageRepository;
                Objects.requireNonNull(shoppingImageManager);

                BitmapFileCache bitmapFileCache = shoppingImageManager.catalogImageStorage;
                // The catalog image is found in the file cache through a path built from the
                // normalized name, not the display name. Products whose names normalize to the
                // same text therefore share one cached image.
                Bitmap loadBitmap = bitmapFileCache.loadBitmap(bitmapFileCache.fileFor(shoppingCatalogProduct.getNormalizedName()).getAbsolutePath());

                // images holds either zero or one bitmap. Its size, 0 or 1, is passed as the image
                // count, so the card never reports an image it doesn't hold.
                List images = loadBitmap == null ? EmptyList.INSTANCE : CollectionsKt.listOf(loadBitmap);

                // The company name is null when no company was found.
                return new ProductInfo(null, null, brochureTag, null, companyLogo, images, false, null, images.size(),
                        company == null ? null : company.getName(), shoppingCatalogProduct, 203);

            }

            case 6: {

                List list = (List) captured1;
                ChatListViewModel chatListViewModel = (ChatListViewModel) captured2;
                Long l = (Long) captured3;

                // obj is the user info attached to the extra chat entry.
                ChatUserInfo chatUserInfo = (ChatUserInfo) obj;
                Intrinsics.checkNotNullParameter(list, "$chats");
                Intrinsics.checkNotNullParameter(chatListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(l, "$userId");
                Intrinsics.checkNotNullParameter(chatUserInfo, "devUserInfo");
                long longValue = l.longValue();

                // CollectionsKt.plus returns a new list, so the captured chats stay as they were.
                // One ChatInfo is appended, built from the first element of
                // prepareFeedbackMessage(false) and from obj, with the user id as a decimal string
                // (42L becomes "42"). The result is sorted with LatestFirstComparator.
                return CollectionsKt.sortedWith(CollectionsKt.plus(list, CollectionsKt.listOf(
                        new ChatInfo("", String.valueOf(longValue), "syPpEbwZEKVuiBkvUYQox4uXBg53", (ChatMessage) chatListViewModel.chatMessageInteractor.prepareFeedbackMessage(false).getFirst(), 0,
                                chatUserInfo, 16))), new LatestFirstComparator());
            }

            case 7: {

                List list = (List) captured1;
                List list2 = (List) captured2;
                FeedbackChatMessageSource feedbackChatMessageSource = (FeedbackChatMessageSource) captured3;

                // Any value of 0 or more passes the test below. A value of -1 or lower skips the
                // append, and the batch reports false.
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(list, "$messages");
                Intrinsics.checkNotNullParameter(list2, "$result");
                Intrinsics.checkNotNullParameter(feedbackChatMessageSource, "this$0");
                Intrinsics.checkNotNullParameter(l, "value");

                // Example: value 5 with messages of types 1 and 3 appends a feedback message and
                // reports true. The same value with types 1 and 2 appends nothing.
                if (l > -1) {
                    // Appended only when no message of type 2 is in the list yet
                    boolean missing = list.isEmpty();
                    if (!missing) {
                        missing = true;
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (((ChatMessage) it.next()).messageType == 2) {
                                missing = false;
                                break;
                            }
                        }
                    }
                    if (missing) {
                        // The check reads only list, never list2. Each qualifying call on the same
                        // instance therefore adds one more feedback message to list2.
                        list2.add(ChatMessage.Companion.createFeedbackMessage(feedbackChatMessageSource.context));
                        z = true;
                    }
                }
                // The batch wraps the captured list2 together with the flag.
                return new ChatMessageBatch(list2, z);

            }

            case 8: {

                ChatInteractor chatInteractor = (ChatInteractor) captured1;
                Function1 function1 = (Function1) captured2;
                String str = (String) captured3;

                UserDetails userDetails = (UserDetails) obj;
                Intrinsics.checkNotNullParameter(chatInteractor, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$getMessages");
                Intrinsics.checkNotNullParameter(str, "$targetUserId");
                Intrinsics.checkNotNullParameter(userDetails, "userDetails");
                // The user id as a decimal string is used twice: to fetch the messages through
                // function1, and as the sender id inside the callable.
                String valueOf = String.valueOf(userDetails.getId());
                ChatUserInfo chatUserInfo = chatInteractor.chatUserInfoRepository.toChatUserInfo(userDetails);
                // function1 must return a List, or the cast fails here.
                List list = (List) function1.invoke(valueOf);
                FirebaseChatRepository firebaseChatRepository = chatInteractor.chatInfoRepository;
                Objects.requireNonNull(firebaseChatRepository);
                Intrinsics.checkNotNullParameter(valueOf, "fromUserId");
                Intrinsics.checkNotNullParameter(list, "messages");
                // The sender id, sender info, target user id and messages go into a
                // ChatMapCallable, which is passed with the database reference to RxTasks.single.
                // The Single is returned without being subscribed.
                return RxTasks.single(firebaseChatRepository.firebaseDb.reference(), new ChatMapCallable(firebaseChatRepository, valueOf, chatUserInfo, str, list));

            }

            case 9: {

                Function1 function1 = (Function1) captured1;
                ChatSyncInteractor chatSyncInteractor = (ChatSyncInteractor) captured2;
                String str = (String) captured3;

                UserDetails userDetails = (UserDetails) obj;
                Intrinsics.checkNotNullParameter(function1, "$getMessages");
                Intrinsics.checkNotNullParameter(chatSyncInteractor, "this$0");
                Intrinsics.checkNotNullParameter(userDetails, "userDetails");
                String valueOf = String.valueOf(userDetails.getId());
                // The messages are fetched for the user's own id string.
                List list = (List) function1.invoke(valueOf);
                ChatMessageRepository messageRepository = chatSyncInteractor.messageRepository;
                Objects.requireNonNull(messageRepository);
                Intrinsics.checkNotNullParameter(valueOf, "userId");
                Intrinsics.checkNotNullParameter(str, "chatId");
                Intrinsics.checkNotNullParameter(list, "messages");
                // Builds the store step from a ChatMessageCacheEntry. Nothing runs until the
                // returned chain is subscribed.
                io.reactivex.Single stored = RxTasks.single(messageRepository.firebaseDb.reference(), new ChatMessageCacheEntry(messageRepository, valueOf, str, list));
                SwitchConsumer switchConsumer = new SwitchConsumer(chatSyncInteractor);
                // SwitchConsumer sees the store result before the flat map continues. If the store
                // fails, neither the consumer nor the tag 11 step runs.
                SingleDoOnSuccess doOnSuccess = new SingleDoOnSuccess<>(stored, switchConsumer);
                // The next step captures the same user, interactor and id string. Its apply
                // receives the stored list as obj.
                LambdaDispatcher next = new LambdaDispatcher(userDetails, chatSyncInteractor, valueOf);
                return new SingleFlatMap<>(doOnSuccess, next);

            }

            case 10: {

                Iterable iterable = (List) captured1;
                ChatSyncInteractor chatSyncInteractor = (ChatSyncInteractor) captured2;
                String str = (String) captured3;

                // obj is the reading user's id, compared against each sender id.
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(iterable, "$messages");
                Intrinsics.checkNotNullParameter(chatSyncInteractor, "this$0");
                Intrinsics.checkNotNullParameter(str2, "userId");
                // Keeps the messages from other senders whose status is not 2. For user u7, the
                // list [from u3 status 0, from u3 status 2, from u7 status 0] keeps only the
                // first.
                ArrayList unread = new ArrayList<>();
                for (Object element : iterable) {
                    ChatMessage message = (ChatMessage) element;
                    if (!Intrinsics.areEqual(message.senderId, str2) && message.messageStatus != 2) {
                        unread.add(element);
                    }
                }

                if (!unread.isEmpty()) {
                    ChatMessageRepository messageRepository = chatSyncInteractor.messageRepository;
                    Objects.requireNonNull(messageRepository);
                    Intrinsics.checkNotNullParameter(str, "chatId");
                    // Writes status 2 to the kept messages in chat str. This is the same value the
                    // filter above excludes.
                    return RxTasks.completable(messageRepository.firebaseDb.reference(), new ChatStatusMap(unread, str, 2));
                }
                // With nothing to mark, the completable finishes at once and does no database
                // work.
                return CompletableEmpty.INSTANCE;

            }

            case 11: {

                UserDetails userDetails = (UserDetails) captured1;

                ChatSyncInteractor chatSyncInteractor = (ChatSyncInteractor) captured2;
                String str = (String) captured3;
                // obj is the list emitted by the store step of tag 9.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(userDetails, "$userDetails");
                Intrinsics.checkNotNullParameter(chatSyncInteractor, "this$0");
                Intrinsics.checkNotNullParameter(str, "$userId");
                Intrinsics.checkNotNullParameter(list, "sent");
                // Only signed-in users get their chat user info written. In both cases the Single
                // emits the same list, so the next steps see the sent messages either way.
                if (userDetails.signedIn) {
                    ChatUserInfoRepository userInfoRepository = chatSyncInteractor.userInfoRepository;
                    Objects.requireNonNull(userInfoRepository);
                    ChatUserInfo chatUserInfo = userInfoRepository.toChatUserInfo(userDetails);
                    // toSingleDefault emits the list after the update completes. If the update
                    // fails, the error reaches the subscriber instead of the list.
                    return userInfoRepository.updateUserInfo(str, new UserRefMapper(chatUserInfo)).toSingleDefault(list);
                }
                return new io.reactivex.internal.operators.single.SingleJust(list);


            }

            case 12: {

                ShoppingListBuilder shoppingListBuilder = (ShoppingListBuilder) captured1;
                String str = (String) captured2;
                CompanyMode companyMode = (CompanyMode) captured3;

                UserDetails userDetails = (UserDetails) obj;
                Intrinsics.checkNotNullParameter(shoppingListBuilder, "this$0");
                Intrinsics.checkNotNullParameter(companyMode, "$type");
                // str is not null-checked and is passed to ShoppingListTask as it is.
                Intrinsics.checkNotNullParameter(userDetails, "userDetails");

                // The task runs only when the Single is subscribed, and then on Schedulers.io
                // rather than on the caller's thread.
                return new io.reactivex.internal.operators.single.SingleFromCallable(new ShoppingListTask(shoppingListBuilder, str, userDetails, companyMode)).subscribeOn(Schedulers.io());

            }

            case 13: {

                ShoppingListAddRequest shoppingListAddRequest = (ShoppingListAddRequest) captured1;
                ShoppingListSyncManager shoppingListSyncManager = (ShoppingListSyncManager) captured2;
                ShoppingListAddRequest shoppingListAddRequest2 = (ShoppingListAddRequest) captured3;

                ShoppingListMetaInfo shoppingListMetaInfo = (ShoppingListMetaInfo) obj;
                Intrinsics.checkNotNullParameter(shoppingListAddRequest, "$request");
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(shoppingListAddRequest2, "$successRequest");
                Intrinsics.checkNotNullParameter(shoppingListMetaInfo, "listInfo");

                // There is no subscribeOn here, unlike tag 12, so the task runs on whatever thread
                // subscribes.
                return new io.reactivex.internal.operators.single.SingleFromCallable(new ShoppingListTask(shoppingListMetaInfo, shoppingListAddRequest, shoppingListSyncManager, shoppingListAddRequest2));

            }

            case 14: {

                SharingInteractor sharingInteractor = (SharingInteractor) captured1;
                String str = (String) captured2;
                DynamicLinkInfo dynamicLinkInfo = (DynamicLinkInfo) captured3;

                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(sharingInteractor, "this$0");
                Intrinsics.checkNotNullParameter(dynamicLinkInfo, "$link");
                // str is not null-checked and goes to AcceptInvitationTask as it is.
                Intrinsics.checkNotNullParameter(l, "userId");

                // The returned value is whatever whenTrue builds from the task. The task holds the
                // interactor, user id, str and link.
                return sharingInteractor.whenTrue(new AcceptInvitationTask(sharingInteractor, l, str, dynamicLinkInfo));

            }

            // This branch serves tag 15 and any tag the other cases do not list.
            default: {

                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) captured1;
                String str = (String) captured2;
                String str2 = (String) captured3;

                // obj must be an Either, or this cast throws.
                Either either = (Either) obj;
                Intrinsics.checkNotNullParameter(accountSettingsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$username");
                Intrinsics.checkNotNullParameter(str2, "$password");
                Intrinsics.checkNotNullParameter(either, "it");

                // The register result is posted before branching, so observers see a failure as well
                // as a success.
                accountSettingsViewModel.registerStatus.postValue(either);

                if (either instanceof Either.Left) {
                    Failure failure = (Failure) ((Either.Left) either).error;
                    // A failed registration ends with an empty Maybe. It completes without a
                    // value, so no login is attempted.
                    return MaybeEmpty.INSTANCE;

                } else if (either instanceof Either.Right) {
                    Unit unit = (Unit) ((Either.Right) either).value;
                    AuthService authService = accountSettingsViewModel.userRepository;

                    Objects.requireNonNull(authService);
                    // The login uses the captured username and password.
                    io.reactivex.Single login = authService.login(str, str2);
                    // RetryOnErrorFunction receives a count of 3 and the same login Single, and
                    // the flat map applies it to the result of login.
                    RetryOnErrorFunction retryOnErrorFunction = new RetryOnErrorFunction(3, login);
                    SingleFlatMap flatMap = new SingleFlatMap<>(login, retryOnErrorFunction);
                    // Both paths produce a Maybe: the flat map is either fused through FuseToMaybe
                    // or wrapped in MaybeFromSingle.
                    return (Object) flatMap instanceof FuseToMaybe ? ((FuseToMaybe) (Object) flatMap).fuseToMaybe() : new MaybeFromSingle<>(flatMap);

                } else {
                    // This is reached only for an Either that is neither Left nor Right.
                    throw new NoWhenBranchMatchedException();
                }

            }

        }

    }


}
