/*
 * Shows a dialog that cannot be cancelled, holding a long styled privacy-policy text with two
 * clickable policy links and two buttons. onCreateView inflates the layout and checks that each
 * required child exists. It then gives the buttons DismissAndForwardListener with indices 0 and 1,
 * builds the text through StyledTextBuilder and places it in the binding's message view. onStart
 * clears the window backgrounds once the dialog exists, and onViewCreated turns off dismissal by
 * back press or outside touch.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.daily.PrivacyClickListener;
import app.image.StyledTextBuilder;
import app.ui.BaseDialogFragment;
import app.ui.binding.DayItemBinding;
import app.ui.binding.ViewFinder;

import com.google.android.material.button.MaterialButton;
import com.mad.android.minimaldaily.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialogFragment extends BaseDialogFragment {
  
  /**
   * Public callback fields that the caller assigns from outside; nothing in this class reads them
   * directly.
   */
  public PrivacyClickListener okCallback;
  public PrivacyClickListener cancelCallback;
  /**
   * Set in onCreateView and read there for the second button and the message view; it stays unset
   * if a required child is missing.
   */
  public DayItemBinding binding;
  
  public PrivacyDialogFragment() {
  }
  
  @Override
  public final void onStart() {
    super.onStart();
    // The dialog field inherited from BaseDialogFragment is null when no dialog has been created,
    // so every step below is guarded.
    Dialog dialog = this.dialog;
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // ColorDrawable(0) is fully transparent, so the platform's default dialog frame is not
        // painted behind the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View decorView = window.getDecorView();
        if (decorView != null) {
          // The decor view gets the same transparent background so no other layer paints behind
          // the layout.
          decorView.setBackgroundDrawable(new ColorDrawable(0));
        }
      }
    }
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
    // attachToRoot is false because the fragment machinery adds the returned view itself;
    // attaching it here as well would give it two parents.
    View view = inflater.inflate(R.layout.dialog_privacy, container, false);
    // Every required child must be present; the id of the first missing one is reported below.
    int missingId = R.id.btnCancel;
    MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnCancel);
    if (cancelButton != null) {
      missingId = R.id.btnOK;
      MaterialButton okButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnOK);
      if (okButton != null) {
        missingId = R.id.layoutMsg;
        if ((NestedScrollView) ViewFinder.findChildViewById(view, R.id.layoutMsg) != null) {
          missingId = R.id.title;
          if ((TextView) ViewFinder.findChildViewById(view, R.id.title) != null) {
            missingId = R.id.tvMsg;
            TextView messageView = (TextView) ViewFinder.findChildViewById(view, R.id.tvMsg);
            if (messageView != null) {
              // The binding receives the root cast to ConstraintLayout, so the layout's root must
              // be that type or this cast throws.
              binding = new DayItemBinding((ConstraintLayout) view, cancelButton, okButton, messageView);
              // Index 0 marks the OK button to the shared listener class; the second button below
              // passes 1.
              okButton.setOnClickListener(new DismissAndForwardListener(this, 0));
              if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
              }
              ((MaterialButton) binding.titleText).setOnClickListener(new DismissAndForwardListener(this, 1));
    
              // The bold and clickSpan assignments are placed between setText calls, so moving any
              // call can change which run of text gets a style.
              StyledTextBuilder SL = new StyledTextBuilder();
              SL.setText("欢迎您访问我们的产品");
              SL.setText("极简日记。");
              SL.bold = true;
              SL.setText("请您阅读并同意");
              SL.setText("《极简日记隐私政策》");
              // Each PrivacyPolicySpan carries its own index (0 here, 1 below) so the two linked
              // policy titles can be told apart when tapped.
              SL.clickSpan = new PrivacyPolicySpan(0);
              SL.setText("点击阅读");
              SL.setText("《极简日记隐私政策》，");
              SL.clickSpan = new PrivacyPolicySpan(1);
              // The opening text lists the five section headings that the next setText calls add
              // one at a time.
              SL.setText("特向您说明如下：\n" + "\n" + "极简日记 （包括App等产品提供的服务，以下简称“产品和服务”）是由 青松科技 （以下简称“我们”）开发并运营的。 确保用户的数据安全和隐私保护是我们的首要任务， 本隐私政策载明了您访问和使用我们的产品和服务时所收集的数据及其处理方式。 \n" + "\n" + "请您在继续使用我们的产品前务必认真仔细阅读并确认充分理解本隐私政策全部规则和要点， 一旦您选择使用，即视为您同意本隐私政策的全部内容，同意我们按其收集和使用您的相关信息。  如您不同意相关协议或其中的任何条款的，您应停止使用我们的产品和服务。  \n" + "\n" + "本隐私政策帮助您了解以下内容： \n" + "一、我们如何收集和使用您的个人信息；\n" + "二、我们如何存储和保护您的个人信息；\n" + "三、我们如何共享、转让、公开披露您的个人信息；\n" + "四、应用权限获取及用途\n" + "五、联系我们\n\n");
              
              SL.setText("一、我们如何收集和使用您的个人信息  \n");
              SL.bold = true;
              SL.setText("个人信息是指以电子或者其他方式记录的能够单独或者与其他信息， 结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。 我们根据《中华人民共和国网络安全法》和《信息安全技术个人信息安全规范》（GB/T 35273-2017） 以及其它相关法律法规的要求，并严格遵循正当、合法、必要的原则， 出于您使用我们提供的服务和/或产品等过程中而收集和使用您的个人信息。  \n\n" +
                  "为接受我们全面的产品服务，您应首先注册一个用户账号，我们将通过它记录相关的数据。 您所提供的所有信息均来自于我们从第三方合作伙伴获取的数据。 您准备使用的账户名、密码、您本人的联系方式， 我们可能通过发短信或者邮件的方式来验证您的身份是否有效。  \n\n");
              
              SL.setText("二、我们如何存储和保护您的个人信息\n");
              SL.bold = true;
              SL.setText("作为一般规则，我们仅在实现信息收集目的所需的时间内保留您的个人信息。 我们会在对于管理与您之间的关系严格必要的时间内保留您的个人信息 （例如，当您开立帐户，从我们的产品获取服务时）。 出于遵守法律义务或为证明某项权利或合同满足适用的诉讼时效要求的目的， 我们可能需要在上述期限到期后保留您存档的个人信息，并且无法按您的要求删除。  \n\n" +
                  "我们使用符合业界标准的安全防护措施保护您提供的个人信息，并加密其中的关键数据， " +
                  "防止其遭到未经授权访问、公开披露、使用、修改、损坏或丢失。我们会采取一切合理可行的措施，保护您的个人信息。 我们会使用加密技术确保数据的保密性；我们会使用受信赖的保护机制防止数据遭到恶意攻击。  \n\n" +
                  "我们仅在为提供极简日记及服务之目的所必需的期间内保留你的付款记录信息，在收到您的微信或支付宝账号注销的通知后，我们将定期对你的个人信息进行删除或匿名化处理。\n\n");
              
              SL.setText("三、我们如何共享、转让、公开披露您的个人信息\n");
              SL.bold = true;
              SL.setText("在管理我们的日常业务活动所需要时，为追求合法利益以更好地服务客户， 我们将合规且恰当的使用您的个人信息。出于对业务和各个方面的综合考虑， " +
                  "我们仅自身使用这些数据，不与任何第三方分享。  \n\n" +
                  "我们可能会根据法律法规规定，或按政府主管部门的强制性要求，对外共享您的个人信息。 在符合法律法规的前提下，当我们收到上述披露信息的请求时，我们会要求必须出具与之相应的法律文件，如传票或调查函。 我们坚信，对于要求我们提供的信息，应该在法律允许的范围内尽可能保持透明。 \n\n" +
                  "在以下情形中，共享、转让、公开披露您的个人信息无需事先征得您的授权同意： \n" +
                  "1、与国家安全、国防安全直接相关的；\n" +
                  "2、与犯罪侦查、起诉、审判和判决执行等直接相关的；\n" +
                  "3、出于维护您或其他个人的生命、财产等重大合法权益但又很难得到本人同意的；\n" +
                  "4、您自行向社会公众公开的个人信息； \n" +
                  "5、从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。\n" +
                  "6、根据个人信息主体要求签订和履行合同所必需的； \n" +
                  "7、用于维护所提供的产品或服务的安全稳定运行所必需的，例如发现、处置产品或服务的故障；\n" +
                  "8、法律法规规定的其他情形。\n\n");
              
              SL.setText("四、应用权限获取及用途\n");
              SL.bold = true;
              // The header row and the data rows use tab-plus-bar separators so each permission
              // lines up with its name, how it is obtained and its purpose.
              SL.setText("在使用极简日记，我们会获取你安卓设备的部分权限。我们主要会获取的权限以及对应的用途如下： \n" +
                  "序号 | \t权限名称 | \t获取方式 | \t获取该权限的目的\n");
              SL.setText("1、\t控制震动 | \t静默获取 | \t允许应用控制震动器以达到提醒目的\n" +
                  "2、\t查看网络连接 | \t静默获取 | \t允许应用查看网络连接相关信息\n" +
                  "3、\t拥有完全的网络访问权限 | \t静默获取 | \t允许该应用创建网络套接字和使用自定义网络协议，例如后台发送产品监测数据。\n" +
                  "4、\t防止手机休眠 | \t静默获取 | \t允许应用防止手机进入休眠状态\n" +
                  "5、\t摄像头权限 | \t使用拍照时请求 | \t编辑日记时添加照片和拍照\n" +
                  "6、\t读sdcard存储权限 | \t使用时请求 | \t编辑日记时添加照片\n" +
                  "7、\t写sdcard存储权限 | \t使用时请求 | \t编辑日记时添加照片，分享日记时保存图片到本地\n\n");
              
              SL.bold = false;
              SL.setText("五、联系我们\n");
              SL.bold = true;
              SL.setText("随着产品的更新迭代，极简日记可能会不时增加、调整、删除相关功能。我们会在产品收集、处理用户信息的策略发生重大变更时，更新此隐私说明，为用户了解我们的信息处理策略提供最大便利。如您在在阅读过程中，对本政策有任何疑问，可联系我们的负责人进行咨询。\n" +
                  "公司名称：青松科技\n" + "注册地址：示例省示例市示例区示例路1号\n" + "办公地址：示例省示例市示例区示例路1号\n" + "联系电话：000-0000-0000\n" + "联系邮箱：privacy@studio.example\n\n" +
                  "我们一般会在15天内对您的反馈作出答复。 \n\n" + "更新日期：2022年9月16日 ");
              
              // apply must run after the last setText and flag change; the builder read on the
              // next line holds the result.
              SL.apply();
              SpannableStringBuilder builder = SL.builder;
              binding.dayText.setText((CharSequence) builder);
              // Without LinkMovementMethod the TextView ignores taps on clickable spans, so both
              // policy links would do nothing.
              binding.dayText.setMovementMethod(LinkMovementMethod.getInstance());

              // The container is the same root view that was inflated above.
              return (View)binding.container;
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the first child that failed the
    // checks, which the exception message then reports.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Throws at once if the framework passes a null view.
    Intrinsics.checkNotNullParameter(view, "view");
    Dialog dialog = this.dialog;
    if (dialog != null) {
      // With cancelable set to false, back presses and touches outside the dialog do not close it,
      // so the user has to press one of the two buttons.
      dialog.setCancelable(false);
    }
    
  }
  
}
