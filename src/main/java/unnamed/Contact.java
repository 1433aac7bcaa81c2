/*
 * Holds a contact as public, mutable fields that callers read and set directly, with a few setters
 * beside them. getNameToDisplay derives the shown name from the name parts. Both compareTo and
 * ContactDiff go through it, so sorting and row updates agree on one name. matchesNumber serves
 * dial-pad search over phoneNumbers, and getSignatureKey gives cached photos their key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One contact as the lists, the viewer and the editor read it. The constructor and copyWith keep
 * the field order of the Kotlin data class the callers were compiled against (copyWith is its
 * copy$default: a set bit i in mask keeps field i of the original).
 */
public final class Contact implements Comparable<Contact> {
    /**
     * This is the row identity ContactDiff uses, and it is 0 in the empty contact.
     */
    public int id;
    public String prefix;
    public String firstName;
    public String middleName;
    public String surname;
    public String suffix;
    public String nickname;
    public String photoUri;
    public ArrayList<PhoneNumber> phoneNumbers;
    public ArrayList<Email> emails;
    public ArrayList<Address> addresses;
    public ArrayList<Event> events;
    public String source;
    /**
     * ContactDiff compares this, so a change of star redraws the row.
     */
    public int starred;
    public int contactId;
    public String thumbnailUri;
    public Bitmap photo;
    public String notes;
    public ArrayList<ContactGroup> groups;
    public Organization organization;
    public ArrayList<String> websites;
    public ArrayList<IM> IMs;
    public String mimetype;
    public String ringtone;
    /** The plain name of a contact that has no name parts (e.g. one made from a call-log entry). */
    public String name;
    /**
     * Neither constructor takes this field. It starts empty, and copyWith carries it over from the
     * original.
     */
    public String phonetic = "";
    public String originalPhonetic = "";

    public Contact(int id, String prefix, String firstName, String middleName, String surname, String suffix,
                   String nickname, String photoUri, ArrayList<PhoneNumber> phoneNumbers, ArrayList<Email> emails,
                   ArrayList<Address> addresses, ArrayList<Event> events, String source, int starred, int contactId,
                   String thumbnailUri, Bitmap photo, String notes, ArrayList<ContactGroup> groups,
                   Organization organization, ArrayList<String> websites, ArrayList<IM> IMs, String mimetype,
                   String ringtone, String name) {
        this.id = id;
        this.prefix = prefix;
        this.firstName = firstName;
        this.middleName = middleName;
        this.surname = surname;
        this.suffix = suffix;
        this.nickname = nickname;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
        this.emails = emails;
        this.addresses = addresses;
        this.events = events;
        this.source = source;
        this.starred = starred;
        this.contactId = contactId;
        this.thumbnailUri = thumbnailUri;
        this.photo = photo;
        this.notes = notes;
        this.groups = groups;
        this.organization = organization;
        this.websites = websites;
        this.IMs = IMs;
        this.mimetype = mimetype;
        this.ringtone = ringtone;
        this.name = name;
    }

    /** An empty contact: no id, no name, empty lists. */
    public Contact() {
        // ringtone starts as "" here, so callers that want the default ringtone set it to null
        // afterwards.
        this(0, "", "", "", "", "", "", "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "", 0, 0, "", null, "", new ArrayList<>(), new Organization("", ""),
                new ArrayList<>(), new ArrayList<>(), "", "", "");
    }

    @SuppressWarnings("unchecked")
    public static Contact copyWith(Contact c, int id, String prefix, String firstName, String middleName,
                                   String surname, String suffix, String nickname, String photoUri,
                                   ArrayList phoneNumbers, ArrayList emails, ArrayList addresses, ArrayList events,
                                   String source, int starred, int contactId, String thumbnailUri, Bitmap photo,
                                   String notes, ArrayList groups, Organization organization, ArrayList websites,
                                   ArrayList IMs, String mimetype, String ringtone, String name, int mask) {
        // The lists and organization are passed by reference, so a kept list is shared with c. For
        // example, mask 1 | (1 << 2) keeps c's id and firstName and takes every other field from
        // the arguments.
        Contact copy = new Contact(
                (mask & 1) != 0 ? c.id : id,
                (mask & (1 << 1)) != 0 ? c.prefix : prefix,
                (mask & (1 << 2)) != 0 ? c.firstName : firstName,
                (mask & (1 << 3)) != 0 ? c.middleName : middleName,
                (mask & (1 << 4)) != 0 ? c.surname : surname,
                (mask & (1 << 5)) != 0 ? c.suffix : suffix,
                (mask & (1 << 6)) != 0 ? c.nickname : nickname,
                (mask & (1 << 7)) != 0 ? c.photoUri : photoUri,
                (mask & (1 << 8)) != 0 ? c.phoneNumbers : phoneNumbers,
                (mask & (1 << 9)) != 0 ? c.emails : emails,
                (mask & (1 << 10)) != 0 ? c.addresses : addresses,
                (mask & (1 << 11)) != 0 ? c.events : events,
                (mask & (1 << 12)) != 0 ? c.source : source,
                (mask & (1 << 13)) != 0 ? c.starred : starred,
                (mask & (1 << 14)) != 0 ? c.contactId : contactId,
                (mask & (1 << 15)) != 0 ? c.thumbnailUri : thumbnailUri,
                (mask & (1 << 16)) != 0 ? c.photo : photo,
                (mask & (1 << 17)) != 0 ? c.notes : notes,
                (mask & (1 << 18)) != 0 ? c.groups : groups,
                (mask & (1 << 19)) != 0 ? c.organization : organization,
                (mask & (1 << 20)) != 0 ? c.websites : websites,
                (mask & (1 << 21)) != 0 ? c.IMs : IMs,
                (mask & (1 << 22)) != 0 ? c.mimetype : mimetype,
                (mask & (1 << 23)) != 0 ? c.ringtone : ringtone,
                (mask & (1 << 24)) != 0 ? c.name : name);
        // The phonetic pair is copied from c whatever mask says, since copyWith has no parameters
        // for it.
        copy.phonetic = c.phonetic;
        copy.originalPhonetic = c.originalPhonetic;
        return copy;
    }

    /** The name parts joined ("Dr John Smith Jr"); the plain name when there are none. */
    public String getNameToDisplay() {
        StringBuilder builder = new StringBuilder();
        // Parts are taken in this fixed order, trimmed, and skipped when null or blank, then
        // joined by one space. Prefix " Dr", firstName "" and surname "Smith" give "Dr Smith".
        for (String part : new String[]{prefix, firstName, middleName, surname, suffix}) {
            if (part != null && !part.trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part.trim());
            }
        }
        // With no usable part the plain name is shown, and a null name yields "" rather than null.
        return builder.length() > 0 ? builder.toString() : (name == null ? "" : name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setOriginalPhonetic(String originalPhonetic) {
        this.originalPhonetic = originalPhonetic;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public void setPhoneNumbers(ArrayList<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    /** Glide's cache key of the photo: the photo's uri, or this contact when it has none. */
    public String getSignatureKey() {
        // Contact doesn't override hashCode, so without a photo the key is the object's identity
        // hash, and two contacts with equal fields get different keys.
        return photoUri.isEmpty() ? String.valueOf(hashCode()) : photoUri;
    }

    /**
     * True when one of the numbers contains the typed digits. With convertLetters, letters typed
     * on the dial pad's keys count as their digits ("JOHN" = 5646). An empty text matches nothing.
     */
    public boolean matchesNumber(String text, boolean convertLetters) {
        // Both sides are normalized the same way, so punctuation doesn't matter: "555-12" becomes
        // "55512" and is found in "(555) 123-4567".
        String digits = PhoneNumberUtils.normalizeNumber(convertLetters ? PhoneNumberUtils.convertKeypadLettersToDigits(text) : text);
        if (digits.isEmpty()) {
            return false;
        }
        for (PhoneNumber phoneNumber : phoneNumbers) {
            // The stored normalizedNumber is preferred, and a null or empty one falls back to
            // normalizing value.
            String number = phoneNumber.normalizedNumber != null && !phoneNumber.normalizedNumber.isEmpty()
                    ? phoneNumber.normalizedNumber : PhoneNumberUtils.normalizeNumber(phoneNumber.value);
            // The normalized raw value is tried as well, so a match in either form counts.
            if (number.contains(digits) || PhoneNumberUtils.normalizeNumber(phoneNumber.value).contains(digits)) {
                return true;
            }
        }
        return false;
    }

    /** By displayed name, ignoring case; names that start with a letter come before the others. */
    @Override
    public int compareTo(Contact other) {
        String first = NumberUtils.normalizeText(getNameToDisplay()).toLowerCase(Locale.ROOT);
        String second = NumberUtils.normalizeText(other.getNameToDisplay()).toLowerCase(Locale.ROOT);
        // An empty name counts as not starting with a letter, so it sorts with digit and symbol
        // names after the lettered ones.
        boolean firstLetter = !first.isEmpty() && Character.isLetter(first.charAt(0));
        boolean secondLetter = !second.isEmpty() && Character.isLetter(second.charAt(0));
        if (firstLetter != secondLetter) {
            // For "anna" against "5 star", only the first starts with a letter, so the result is
            // -1 and Anna sorts first.
            return firstLetter ? -1 : 1;
        }
        // Within one group, String.compareTo orders names by UTF-16 code units.
        return first.compareTo(second);
    }
}
