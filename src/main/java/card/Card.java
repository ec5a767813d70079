package card;

/**
 * A card as entered in the add-card form, ready to be validated and tokenized.
 */
public interface Card {
    String getCardName();

    String getCardNumber();

    String getExpirationDate();

    String getHolderName();

    String getCvv();

    String getHolderDocument();
}
