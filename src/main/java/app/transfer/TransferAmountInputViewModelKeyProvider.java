package app.transfer;

import g.b.c_2;

import i.a.a;

public final class TransferAmountInputViewModelKeyProvider implements a {
  public static String getKey() {
    // Editing the name string changes the input to c_2.c, and so changes the key.
    return c_2.c(TransferAmountInputViewModelName.getName());
  }
}
