/*
 * Turns emoticon text codes in a character sequence into inline images and supplies the emoticon
 * set for a picker. Two static, insertion-ordered tables are filled once in the static
 * initializer, before any method can run. ConvertCharactersToImages walks the replace table in
 * order and places a scaled ImageSpan over each accepted match. GetIcons and GetStringForEmoticon
 * read only the show table, to list the icons and to map a chosen icon back to the text it stands
 * for. No method shown changes either table after initialization, so callers need no particular
 * call order.
 */
package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.garderix.m5f.Common.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and the class holds no per-instance state, so every call works on the
 * same two tables.
 */
public class EmoticonsParser{

	/**
	 * Show table, one code per icon: its insertion order sets the order GetIcons returns and picks
	 * which code GetStringForEmoticon gives back. Each code in it also appears in the replace
	 * table, so text produced from the picker can be parsed back into an image.
	 */
	private static final Map<Pattern, Integer> m_mapEmoticonsForShow = new LinkedHashMap<Pattern, Integer>();
	/**
	 * Parse table: its iteration order is the matching priority used by ConvertCharactersToImages.
	 * Matching is case-sensitive, which is why many codes are listed in several casings.
	 */
	private static final Map<Pattern, Integer> m_mapEmoticonsForReplace = new LinkedHashMap<Pattern, Integer>();
	/**
	 * Shared factory that builds the Spannable each conversion writes its spans into.
	 */
	private static final Spannable.Factory m_spannableFactory = Spannable.Factory.getInstance();

	/**
	 * Pattern.quote wraps the text in \Q...\E, so regex metacharacters match literally; for
	 * example "(*)" matches only those three characters. Pattern keeps Object identity for equals,
	 * so adding the same text twice makes two entries instead of replacing the first.
	 */
	private static void AddPattern(Map<Pattern, Integer> map, String strCharacters, int nResId){
	    map.put(Pattern.compile(Pattern.quote(strCharacters)), nResId);
	}
	
	static{
		// Entries here are in picker order, not matching order, because this table is never used
		// for parsing.
		AddPattern(m_mapEmoticonsForShow, ":-)", R.drawable.emo_happy);
	    AddPattern(m_mapEmoticonsForShow, ";-)", R.drawable.emo_wink);
	    AddPattern(m_mapEmoticonsForShow, ":-D", R.drawable.emo_big_grin);
		AddPattern(m_mapEmoticonsForShow, ":-))", R.drawable.emo_laugh);
		AddPattern(m_mapEmoticonsForShow, ":-P", R.drawable.emo_tongue);
		AddPattern(m_mapEmoticonsForShow, "B-)", R.drawable.emo_sunglass);
		AddPattern(m_mapEmoticonsForShow, ":-*", R.drawable.emo_kiss);
		AddPattern(m_mapEmoticonsForShow, "/:-)", R.drawable.emo_sarcastic);
		AddPattern(m_mapEmoticonsForShow, ":'-)", R.drawable.emo_embarrassed);
		AddPattern(m_mapEmoticonsForShow, ":-(", R.drawable.emo_sad);
		AddPattern(m_mapEmoticonsForShow, ":,-(", R.drawable.emo_cry);
		AddPattern(m_mapEmoticonsForShow, ":-\\", R.drawable.emo_confused);
		AddPattern(m_mapEmoticonsForShow, ":-O", R.drawable.emo_shocked);
		AddPattern(m_mapEmoticonsForShow, ":-@", R.drawable.emo_angry);
		AddPattern(m_mapEmoticonsForShow, ":-S", R.drawable.emo_worried);
	    AddPattern(m_mapEmoticonsForShow, ">:-)", R.drawable.emo_devil);
	    AddPattern(m_mapEmoticonsForShow, "O:-)", R.drawable.emo_angel); //angel
	    AddPattern(m_mapEmoticonsForShow, ":-|", R.drawable.emo_straight);
	    AddPattern(m_mapEmoticonsForShow, ":-B", R.drawable.emo_nerd); //with glasses
	    AddPattern(m_mapEmoticonsForShow, "|-O", R.drawable.emo_sleepy); //yawning
	    AddPattern(m_mapEmoticonsForShow, "8-)", R.drawable.emo_rolling); //rolling eyes
	    AddPattern(m_mapEmoticonsForShow, ":-&", R.drawable.emo_sick); //sick
	    AddPattern(m_mapEmoticonsForShow, ":-SS", R.drawable.emo_shhh); //Shhh
	    AddPattern(m_mapEmoticonsForShow, ":-?", R.drawable.emo_think); //thinking
	    AddPattern(m_mapEmoticonsForShow, ":ar!", R.drawable.emo_pirate); //pirate
	    AddPattern(m_mapEmoticonsForShow, "8-}", R.drawable.emo_silly); //silly
	    AddPattern(m_mapEmoticonsForShow, "(bah)", R.drawable.emo_sheep); //sheep
	    AddPattern(m_mapEmoticonsForShow, "@):-", R.drawable.emo_rose); //rose
	    AddPattern(m_mapEmoticonsForShow, "~o)", R.drawable.emo_coffee); //coffee
	    AddPattern(m_mapEmoticonsForShow, ")-|", R.drawable.emo_drink); //drink
	    AddPattern(m_mapEmoticonsForShow, "*-:-)", R.drawable.emo_idea); //idea
	    AddPattern(m_mapEmoticonsForShow, "<3", R.drawable.emo_heart); //heart
	    AddPattern(m_mapEmoticonsForShow, "(u)", R.drawable.emo_broken_heart); //broken heart
	    AddPattern(m_mapEmoticonsForShow, "\\m/", R.drawable.emo_rock); //rock on
	    AddPattern(m_mapEmoticonsForShow, "(b)", R.drawable.emo_beer); //beer
	    AddPattern(m_mapEmoticonsForShow, "=D>", R.drawable.emo_applause); //applause
	    AddPattern(m_mapEmoticonsForShow, "-8", R.drawable.emo_music); //music
	    AddPattern(m_mapEmoticonsForShow, "(*)", R.drawable.emo_star); //star
	    AddPattern(m_mapEmoticonsForShow, "(o)", R.drawable.emo_clock); //clock
	    AddPattern(m_mapEmoticonsForShow, "(mo)", R.drawable.emo_money); //money
	    AddPattern(m_mapEmoticonsForShow, "<(')", R.drawable.emo_penguin); //penguin
	    AddPattern(m_mapEmoticonsForShow, ":8)", R.drawable.emo_pig); //pig
	    AddPattern(m_mapEmoticonsForShow, "(#)", R.drawable.emo_sun); //sun
	    AddPattern(m_mapEmoticonsForShow, "(st)", R.drawable.emo_rain); //rain
	    AddPattern(m_mapEmoticonsForShow, "(um)", R.drawable.emo_umbrella); //umbrella
	    AddPattern(m_mapEmoticonsForShow, "(pl)", R.drawable.emo_plane); //airplane
	    AddPattern(m_mapEmoticonsForShow, "(g)", R.drawable.emo_gift); //gift
	    AddPattern(m_mapEmoticonsForShow, "(^)", R.drawable.emo_birthcake); //cake
	    AddPattern(m_mapEmoticonsForShow, "<:o)", R.drawable.emo_party);//party hat
	    AddPattern(m_mapEmoticonsForShow, "(pi)", R.drawable.emo_pizza);//pizza
	    AddPattern(m_mapEmoticonsForShow, "(~)", R.drawable.emo_film);//film
	    AddPattern(m_mapEmoticonsForShow, "(e)", R.drawable.emo_email);//envelope
	    AddPattern(m_mapEmoticonsForShow, "(t)", R.drawable.emo_phone);//telephone
	    AddPattern(m_mapEmoticonsForShow, ":-h", R.drawable.emo_wave);//wave
	    AddPattern(m_mapEmoticonsForShow, ">:D<", R.drawable.emo_hug);//hug
	    
	    
	    // Replacement patterns, longer ones first so they win over their shorter prefixes
	    AddPattern(m_mapEmoticonsForReplace, "\\Z/", R.drawable.emo_broken_heart); //broken heart
	    AddPattern(m_mapEmoticonsForReplace, "\\m/", R.drawable.emo_rock); //rock on
	    // Both cases are needed because the quoted patterns are compiled without a
	    // case-insensitive flag: "x(" alone would not match "X(".
	    AddPattern(m_mapEmoticonsForReplace, "X(", R.drawable.emo_angry);
	    AddPattern(m_mapEmoticonsForReplace, "x(", R.drawable.emo_angry);
	    AddPattern(m_mapEmoticonsForReplace, "=D>", R.drawable.emo_applause);
	    AddPattern(m_mapEmoticonsForReplace, "(bah)", R.drawable.emo_sheep);
	    AddPattern(m_mapEmoticonsForReplace, "(BAH)", R.drawable.emo_sheep);
	    AddPattern(m_mapEmoticonsForReplace, "*-:-)", R.drawable.emo_idea);
	    AddPattern(m_mapEmoticonsForReplace, ":\"-)", R.drawable.emo_embarrassed);
	    AddPattern(m_mapEmoticonsForReplace, "@):-", R.drawable.emo_rose);
	    AddPattern(m_mapEmoticonsForReplace, ":-O", R.drawable.emo_shocked);
	    AddPattern(m_mapEmoticonsForReplace, ":-o", R.drawable.emo_shocked);
	    AddPattern(m_mapEmoticonsForReplace, "|-O", R.drawable.emo_sleepy);
	    AddPattern(m_mapEmoticonsForReplace, "|-o", R.drawable.emo_sleepy);
	    AddPattern(m_mapEmoticonsForReplace, ":-|", R.drawable.emo_straight);
	    AddPattern(m_mapEmoticonsForReplace, ":o|", R.drawable.emo_straight);
	    AddPattern(m_mapEmoticonsForReplace, ":O|", R.drawable.emo_straight);
	    AddPattern(m_mapEmoticonsForReplace, ":|", R.drawable.emo_straight);
	    AddPattern(m_mapEmoticonsForReplace, ")-|", R.drawable.emo_drink);
	    AddPattern(m_mapEmoticonsForReplace, "|O", R.drawable.emo_sleepy); //yawning
	    AddPattern(m_mapEmoticonsForReplace, "|o", R.drawable.emo_sleepy); //yawning
	    AddPattern(m_mapEmoticonsForReplace, ">:D<", R.drawable.emo_hug); //hug
	    AddPattern(m_mapEmoticonsForReplace, "<:o)", R.drawable.emo_party);//party hat
	    AddPattern(m_mapEmoticonsForReplace, ":'>", R.drawable.emo_embarrassed);
	    AddPattern(m_mapEmoticonsForReplace, ">:)", R.drawable.emo_devil);
	    AddPattern(m_mapEmoticonsForReplace, ">:-)", R.drawable.emo_devil);
	    AddPattern(m_mapEmoticonsForReplace, ">:o)", R.drawable.emo_devil);
	    AddPattern(m_mapEmoticonsForReplace, ">:O)", R.drawable.emo_devil);
	    AddPattern(m_mapEmoticonsForReplace, ":-/", R.drawable.emo_confused);
	    AddPattern(m_mapEmoticonsForReplace, "/:-)", R.drawable.emo_sarcastic);
	    AddPattern(m_mapEmoticonsForReplace, "/:o)", R.drawable.emo_sarcastic);
	    AddPattern(m_mapEmoticonsForReplace, "/:O)", R.drawable.emo_sarcastic);
	    // Example for ":-))": this entry runs before ":-)" at the smile entry and places a laugh
	    // span over 0..4. The later ":-)" match at 0..3 then meets a span ending at 4, beyond its
	    // own end, so it is skipped.
	    AddPattern(m_mapEmoticonsForReplace, ":-))", R.drawable.emo_laugh);
	    AddPattern(m_mapEmoticonsForReplace, ":o))", R.drawable.emo_laugh);
	    AddPattern(m_mapEmoticonsForReplace, ":O))", R.drawable.emo_laugh);
	    AddPattern(m_mapEmoticonsForReplace, ":'-)", R.drawable.emo_embarrassed);
	    AddPattern(m_mapEmoticonsForReplace, ":,-(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":'-(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":,o(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":'o(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":,O(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":'O(", R.drawable.emo_cry);
	    AddPattern(m_mapEmoticonsForReplace, ":-\\", R.drawable.emo_confused);
	    AddPattern(m_mapEmoticonsForReplace, ":-SS", R.drawable.emo_shhh);
	    AddPattern(m_mapEmoticonsForReplace, ":-ss", R.drawable.emo_shhh);
	    AddPattern(m_mapEmoticonsForReplace, ":ar!", R.drawable.emo_pirate);
	    AddPattern(m_mapEmoticonsForReplace, "*-:)", R.drawable.emo_idea);
	    AddPattern(m_mapEmoticonsForReplace, "(mo)", R.drawable.emo_money);
	    AddPattern(m_mapEmoticonsForReplace, "(MO)", R.drawable.emo_money);
	    AddPattern(m_mapEmoticonsForReplace, "<(')", R.drawable.emo_penguin);
	    AddPattern(m_mapEmoticonsForReplace, "(st)", R.drawable.emo_rain);
	    AddPattern(m_mapEmoticonsForReplace, "(ST)", R.drawable.emo_rain);
	    AddPattern(m_mapEmoticonsForReplace, "(um)", R.drawable.emo_umbrella);
	    AddPattern(m_mapEmoticonsForReplace, "(UM)", R.drawable.emo_umbrella);
	    AddPattern(m_mapEmoticonsForReplace, "(pl)", R.drawable.emo_plane);
	    AddPattern(m_mapEmoticonsForReplace, "(PL)", R.drawable.emo_plane);
	    AddPattern(m_mapEmoticonsForReplace, "(pi)", R.drawable.emo_pizza);
	    AddPattern(m_mapEmoticonsForReplace, "(PI)", R.drawable.emo_pizza);
	    
	    
	    
	    AddPattern(m_mapEmoticonsForReplace, ";-)", R.drawable.emo_wink);//wink
	    AddPattern(m_mapEmoticonsForReplace, ";o)", R.drawable.emo_wink);//wink
	    AddPattern(m_mapEmoticonsForReplace, ";O)", R.drawable.emo_wink);//wink
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-D", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":oD", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":OD", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":-d", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":od", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":Od", R.drawable.emo_big_grin);//big grin
	    
	    AddPattern(m_mapEmoticonsForReplace, "/:)", R.drawable.emo_sarcastic);//sarcastic
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-P", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":-p", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":oP", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":op", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":OP", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":Op", R.drawable.emo_tongue);//tongue out
	    
	    AddPattern(m_mapEmoticonsForReplace, "B-)", R.drawable.emo_sunglass);//sunglasses
	    AddPattern(m_mapEmoticonsForReplace, "(H)", R.drawable.emo_sunglass);//sunglasses
	    AddPattern(m_mapEmoticonsForReplace, "(h)", R.drawable.emo_sunglass);//sunglasses
	    AddPattern(m_mapEmoticonsForReplace, "Bo)", R.drawable.emo_sunglass);//sunglasses
	    AddPattern(m_mapEmoticonsForReplace, "BO)", R.drawable.emo_sunglass);//sunglasses
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-*", R.drawable.emo_kiss);//kiss
	    AddPattern(m_mapEmoticonsForReplace, ":*", R.drawable.emo_kiss);//kiss
	    
	    AddPattern(m_mapEmoticonsForReplace, ":')", R.drawable.emo_embarrassed);
	    AddPattern(m_mapEmoticonsForReplace, ":-$", R.drawable.emo_embarrassed);
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-(", R.drawable.emo_sad);//sad
	    
	    AddPattern(m_mapEmoticonsForReplace, ":,(", R.drawable.emo_cry);//crying
	    AddPattern(m_mapEmoticonsForReplace, ":'(", R.drawable.emo_cry);//crying
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-@", R.drawable.emo_angry);//angry
	    AddPattern(m_mapEmoticonsForReplace, "X-(", R.drawable.emo_angry);//angry
	    AddPattern(m_mapEmoticonsForReplace, "x-(", R.drawable.emo_angry);//angry
	    AddPattern(m_mapEmoticonsForReplace, "xo(", R.drawable.emo_angry);//angry
	    AddPattern(m_mapEmoticonsForReplace, "xO(", R.drawable.emo_angry);//angry
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-S", R.drawable.emo_worried);//worried
	    AddPattern(m_mapEmoticonsForReplace, ":-s", R.drawable.emo_worried);//worried
	    AddPattern(m_mapEmoticonsForReplace, ":oS", R.drawable.emo_worried);//worried
	    
	    // These short codes come after ":oD", ":oP", ":oS" and so on. In ":oD", the big-grin span
	    // covers 0..3 and the ":o" match 0..2 is skipped, because that span ends past it.
	    AddPattern(m_mapEmoticonsForReplace, ":o", R.drawable.emo_shocked);//shocked
	    AddPattern(m_mapEmoticonsForReplace, ":O", R.drawable.emo_shocked);//shocked
	    
	    AddPattern(m_mapEmoticonsForReplace, "O:-)", R.drawable.emo_angel); //angel
	    AddPattern(m_mapEmoticonsForReplace, "o:-)", R.drawable.emo_angel); //angel
	    AddPattern(m_mapEmoticonsForReplace, "O:)", R.drawable.emo_angel); //angel
	    AddPattern(m_mapEmoticonsForReplace, "o:)", R.drawable.emo_angel); //angel
	    
	    // For ":))", this laugh span covers 0..3, so the later ":)" match at 0..2 is rejected.
	    AddPattern(m_mapEmoticonsForReplace, ":))", R.drawable.emo_laugh);//laugh
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-)", R.drawable.emo_happy);//smile
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-B", R.drawable.emo_nerd); //nerd, with glasses
	    
	    AddPattern(m_mapEmoticonsForReplace, "8-)", R.drawable.emo_rolling); //rolling eyes
	    AddPattern(m_mapEmoticonsForReplace, "8o)", R.drawable.emo_rolling); //rolling eyes
	    AddPattern(m_mapEmoticonsForReplace, "8O)", R.drawable.emo_rolling); //rolling eyes
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-&", R.drawable.emo_sick); //puke, sick
	    // This entry comes after ":o", yet still wins. In ":o&", ":o" first places a shocked span
	    // at 0..2; this match at 0..3 fully covers that span, so the span is removed and replaced
	    // by the sick icon.
	    AddPattern(m_mapEmoticonsForReplace, ":o&", R.drawable.emo_sick); //puke, sick
	    AddPattern(m_mapEmoticonsForReplace, ":O&", R.drawable.emo_sick); //puke, sick

	    AddPattern(m_mapEmoticonsForReplace, ":SS", R.drawable.emo_shhh); //Shhh
	    AddPattern(m_mapEmoticonsForReplace, ":ss", R.drawable.emo_shhh); //Shhh
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-?", R.drawable.emo_think); //thinking
	    
	    AddPattern(m_mapEmoticonsForReplace, "8-}", R.drawable.emo_silly); //silly
	    
	    AddPattern(m_mapEmoticonsForReplace, "~o)", R.drawable.emo_coffee); //coffee
	    
	    AddPattern(m_mapEmoticonsForReplace, "(L)", R.drawable.emo_heart); //heart
	    AddPattern(m_mapEmoticonsForReplace, "(u)", R.drawable.emo_broken_heart); //broken heart
	    AddPattern(m_mapEmoticonsForReplace, "(U)", R.drawable.emo_broken_heart); //broken heart
	    
	    AddPattern(m_mapEmoticonsForReplace, ":(", R.drawable.emo_sad);//sad
	    
	    AddPattern(m_mapEmoticonsForReplace, "(b)", R.drawable.emo_beer); //beer
	    AddPattern(m_mapEmoticonsForReplace, "(B)", R.drawable.emo_beer); //beer
	    
	    AddPattern(m_mapEmoticonsForReplace, "(*)", R.drawable.emo_star); //star
	    
	    AddPattern(m_mapEmoticonsForReplace, "(o)", R.drawable.emo_clock); //clock
	    AddPattern(m_mapEmoticonsForReplace, "(O)", R.drawable.emo_clock); //clock
	    
	    AddPattern(m_mapEmoticonsForReplace, ":8)", R.drawable.emo_pig); //pig
	    
	    AddPattern(m_mapEmoticonsForReplace, "(#)", R.drawable.emo_sun); //sun
	    
	    AddPattern(m_mapEmoticonsForReplace, "(g)", R.drawable.emo_gift); //gift
	    AddPattern(m_mapEmoticonsForReplace, "(G)", R.drawable.emo_gift); //gift
	    
	    AddPattern(m_mapEmoticonsForReplace, "(^)", R.drawable.emo_birthcake); //cake
	    
	    AddPattern(m_mapEmoticonsForReplace, "(~)", R.drawable.emo_film);//film
	    
	    AddPattern(m_mapEmoticonsForReplace, "(e)", R.drawable.emo_email);//envelope
	    AddPattern(m_mapEmoticonsForReplace, "(E)", R.drawable.emo_email);//envelope
	    
	    AddPattern(m_mapEmoticonsForReplace, "(t)", R.drawable.emo_phone);//telephone
	    AddPattern(m_mapEmoticonsForReplace, "(T)", R.drawable.emo_phone);//telephone
	    
	    AddPattern(m_mapEmoticonsForReplace, ":-h", R.drawable.emo_wave);//wave
	    
	    
	    // Placed late so that the plain smile does not claim the start of longer codes such as
	    // ":))", whose spans would then reject it.
	    AddPattern(m_mapEmoticonsForReplace, ":)", R.drawable.emo_happy);//smile
	    
	    AddPattern(m_mapEmoticonsForReplace, ";)", R.drawable.emo_wink);//wink
	    
	    AddPattern(m_mapEmoticonsForReplace, ":D", R.drawable.emo_big_grin);//big grin
	    AddPattern(m_mapEmoticonsForReplace, ":d", R.drawable.emo_big_grin);//big grin

	    AddPattern(m_mapEmoticonsForReplace, ":P", R.drawable.emo_tongue);//tongue out
	    AddPattern(m_mapEmoticonsForReplace, ":p", R.drawable.emo_tongue);//tongue out

	    AddPattern(m_mapEmoticonsForReplace, "B)", R.drawable.emo_sunglass);//sunglasses
	    
	    AddPattern(m_mapEmoticonsForReplace, ":$", R.drawable.emo_embarrassed);
	    
	    AddPattern(m_mapEmoticonsForReplace, ":@", R.drawable.emo_angry);//angry
	    
	    AddPattern(m_mapEmoticonsForReplace, ":S", R.drawable.emo_worried);//worried
	    AddPattern(m_mapEmoticonsForReplace, ":s", R.drawable.emo_worried);//worried
	    
	    AddPattern(m_mapEmoticonsForReplace, ":B", R.drawable.emo_nerd); //nerd, with glasses

	    AddPattern(m_mapEmoticonsForReplace, "8)", R.drawable.emo_rolling); //rolling eyes
	   
	    AddPattern(m_mapEmoticonsForReplace, ":&", R.drawable.emo_sick); //puke, sick
	   
	    AddPattern(m_mapEmoticonsForReplace, ":?", R.drawable.emo_think); //thinking
	    
	    AddPattern(m_mapEmoticonsForReplace, "<3", R.drawable.emo_heart); //heart
	    
	    // Last entry, so every other code has already placed its spans before "-8" is tried.
	    AddPattern(m_mapEmoticonsForReplace, "-8", R.drawable.emo_music); //music
	}
	/**
	 * Returns the text as a Spannable whose characters are unchanged, with ImageSpans laid over
	 * the recognised codes. An empty sequence yields no matches and comes back with no image spans
	 * added. oContext supplies both the drawables and the target size.
	 */
	public static Spannable ConvertCharactersToImages(Context oContext, CharSequence cs){
		Spannable spannable = m_spannableFactory.newSpannable(cs);
		// Priority comes only from this loop order: a pattern never revisits text after the loop
		// has moved on, and later patterns can only add spans or replace spans they fully cover.
		for (Map.Entry<Pattern, Integer> entry : m_mapEmoticonsForReplace.entrySet()) {
		    // The matcher reads the spannable's characters; setting or removing spans does not
		    // change those characters, so match offsets stay valid while spans are added.
		    Matcher matcher = entry.getKey().matcher(spannable);
		    // find() resumes after the previous match, so one pattern's matches never overlap;
		    // "(bah)(bah)" yields 0..5 and then 5..10.
		    while (matcher.find())
		    {
		       // Skip matches inside an emoticon already placed; drop the ones this match covers
		       boolean found=true;    
		       // Checks every ImageSpan overlapping the match. One that starts before or ends
		       // after the match blocks it, while spans lying wholly inside are removed. When a
		       // span is finally set, every span that overlapped the match has been removed, so
		       // the spans placed here do not overlap one another.
		       for(ImageSpan span:spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)){
		            if(spannable.getSpanStart(span)<matcher.start() || spannable.getSpanEnd(span)>matcher.end()){
		                found=false;    
		                break;
		            }else{
		                // A longer, later code replaces the shorter span it swallows, rather than
		                // both images being drawn over the same characters.
		                spannable.removeSpan(span);     
		            }
		        }
		       if(found){
		    	   // The drawable comes from the resource id stored with the pattern; the cast
		    	   // below relies on it being a BitmapDrawable.
		    	   Drawable d = oContext.getResources().getDrawable(entry.getValue());
		    	   
		    	   BitmapDrawable bd = (BitmapDrawable) d;

		    	   Bitmap oSrcBmp =  bd.getBitmap();

		    	   // Edge length in pixels comes from a dimension resource and is read again for
		    	   // each accepted match.
		    	   int nSize =  oContext.getResources().getDimensionPixelSize(R.dimen.dimCFragChat_Emoticon_Size);
		    	   // Scales to a square nSize by nSize with filtering, whatever the source's
		    	   // aspect ratio, making a new bitmap for each match.
		    	   Bitmap oDstBmp =  Bitmap.createScaledBitmap(oSrcBmp, nSize, nSize, true);
			    	// EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the code out
			    	// of the image span.
			    	spannable.setSpan(new ImageSpan(oContext, oDstBmp), matcher.start(),
			    				matcher.end(),
			    				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		       }
		   }
		}
		// Spans removed during the loop are gone, so the result holds only the final winning image
		// spans.
		return spannable;
	}
	
    /**
     * The LinkedHashSet drops repeated resource ids while keeping first-seen order. A fresh list
     * is built on each call, so callers may modify it without touching the table.
     */
    public static List<Integer> GetIcons() {
        Set<Integer> set = new LinkedHashSet<Integer>(m_mapEmoticonsForShow.values());
        return new ArrayList<Integer>(set);
    }
    
    
    /**
     * Linear scan of the show table that returns the code of the first entry whose id equals the
     * argument. The int is boxed for equals, so the comparison is by value.
     */
    public static String GetStringForEmoticon(int nEmoticonResourceId){
        for (Map.Entry<Pattern, Integer> entry : m_mapEmoticonsForShow.entrySet()) {
            if(entry.getValue().equals(nEmoticonResourceId)){
                // Strip the quoting added by Pattern.quote
                return entry.getKey().pattern().replace("\\Q", "").replace("\\E", "");
            }

        }
        // Ids not in the show table, including ones found only in the replace table, give null.
        return null;
    }
    

}
