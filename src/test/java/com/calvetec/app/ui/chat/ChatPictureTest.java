/*
 * Drives a chat with a contact, from login to a sent picture, under Robolectric against the server
 * that ServerTest provides. chatWith walks the screens a user would: the Message tab, its first
 * item to the contacts, Add contact, a phone search, then the found shop, and returns the chat
 * that opens. The overload taking an Activity does the same from a home screen already logged in.
 * The test then answers the chat's gallery request with a real PNG file and finds the shown bitmap
 * with picture, a depth-first search of the view tree.
 */
package com.calvetec.app.ui.chat;

import static com.calvetec.app.StartTest.tap;

import static com.calvetec.app.StartTest.click;
import static com.calvetec.app.StartTest.loginAs;
import static com.calvetec.app.StartTest.nextStarted;
import static com.calvetec.app.StartTest.open;
import static com.calvetec.app.StartTest.settle;
import static com.calvetec.app.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.ContactAddBinding;

import com.calvetec.app.ui.MessageActivity;
import com.taldefen.batteryhappy.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.calvetec.app.ServerTest;

/** A picture picked in the chat with a contact is sent: the chat shows it, the conversation list names it. */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureTest extends ServerTest {
    /** Logs in, adds the shop with peerPhone from the Message tab's contacts and opens its chat. */
    public static Activity chatWith(String phone, String password, String peerPhone, String peerName) throws Exception {
        // Both overloads share one navigation path, so a change to the screens needs fixing in one
        // place only.
        return chatWith(loginAs(phone, password), peerPhone, peerName);
    }

    /** From the home screen, adds the shop with peerPhone from the Message tab's contacts and opens its chat. */
    public static Activity chatWith(Activity main, String peerPhone, String peerName) throws Exception {
        tap(main.findViewById(R.id.cl_tab2));
        // Each screen is opened from the intent its predecessor just started, so the taps must
        // come in this exact order.
        Activity chats = open(nextStarted(main));
        tap(((MessageActivity) chats).getBinding().itemFirst);
        Activity contacts = open(nextStarted(chats));
        click(contacts, contacts.getString(R.string.chat_add_contact));
        Activity add = open(nextStarted(contacts));
        ContactAddBinding b = ((AddContactActivity) add).getBinding();
        b.contentInput.setText(peerPhone);
        tap(b.searchButton);
        // settle lets the search's result row show before the shop's name is clicked; without it
        // click finds no such text.
        settle();
        click(add, peerName);
        settle();
        // Clicking the found shop starts its chat, and that chat activity is what the method
        // returns.
        return open(nextStarted(add));
    }

    /** The last picture shown under root. */
    private static ImageView picture(View root) {
        // A view counts only when it is an ImageView holding a BitmapDrawable, so images with
        // other drawable types are skipped.
        ImageView last = root instanceof ImageView && ((ImageView) root).getDrawable() instanceof BitmapDrawable ? (ImageView) root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in order and a later match overwrites an earlier one, so
                // the result is the last bitmap in layout order.
                ImageView found = picture(((ViewGroup) root).getChildAt(i));
                if (found != null) last = found;
            }
        }
        return last;
    }

    @Test
    public void pictureSentToAContactShowsInTheChatAndTheConversationList() throws Exception {
        Activity chat = chatWith("9170000002", "shop123", "9170000001", "Manila Power Agent");
        click(chat, "Picture");
        // The Picture button must start an activity for a result; its intent is kept so the answer
        // can be delivered against that same request.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery hands back a 7 x 5 picture.
        File file = new File(Files.createTempDirectory("chat").toFile(), "shelf.png");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", file);
        // RESULT_OK with the file's Uri as data is the shape a GET_CONTENT answer takes.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();

        ImageView shown = picture(chat.getWindow().getDecorView());
        assertNotNull("no picture in " + texts(chat), shown);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // Width 7 and height 5 match the BufferedImage written above, so the shown bitmap came
        // from that file at its own size.
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());

        // The conversation list is opened afresh and must name the peer together with the text
        // [Picture] for the last message.
        Activity chats = open(new Intent(chat, MessageActivity.class));
        assertTrue(texts(chats).toString(), texts(chats).contains("Manila Power Agent") && texts(chats).contains("[Picture]"));
    }
}
